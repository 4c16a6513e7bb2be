/*
 * Groups a list of AccountListBean rows under one game's gid, pic1 and gamename.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class AccountRecycleBean {

    private String gid;
    private String pic1;
    private String gamename;
    /**
     * Null until set, which is a different state from an empty list.
     */
    private List<AccountListBean> xiaohao;

    public String getGid() { return gid;}

    public void setGid(String gid) { this.gid = gid;}

    public String getPic1() { return pic1;}

    public void setPic1(String pic1) { this.pic1 = pic1;}

    public String getGamename() { return gamename;}

    public void setGamename(String gamename) { this.gamename = gamename;}

    public List<AccountListBean> getXiaohao() { return xiaohao;}

    public void setXiaohao(List<AccountListBean> xiaohao) { this.xiaohao = xiaohao;}
}
