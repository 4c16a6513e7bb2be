/*
 * Groups a title, an int sp and a list of GameBean objects; sp reads 0 until set, and list stays
 * null until set.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class QltjBean {

    private String title;
    private int sp;
    private List<GameBean> list;

    public String getTitle() { return title;}

    public void setTitle(String title) { this.title = title;}

    public int getSp() { return sp;}

    public void setSp(int sp) { this.sp = sp;}

    public List<GameBean> getList() { return list;}

    public void setList(List<GameBean> list) { this.list = list;}
}
