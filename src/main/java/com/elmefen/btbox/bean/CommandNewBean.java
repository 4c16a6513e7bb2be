/*
 * Holds a single pic1 string, which stays null until set.
 */
package com.elmefen.btbox.bean;

/**
 * @FileName: com.elmefen.btbox.bean.CommandNewBean.java
 */
public class CommandNewBean {

    private String pic1;

    public String getPic1() {
        return pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }
}
