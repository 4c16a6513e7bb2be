/*
 * Holds one String, have, which stays null until its setter runs.
 */
package com.elmefen.btbox.bean;

public class MsgUnReadBean {

    private String have;

    public String getHave() { return have;}

    public void setHave(String have) { this.have = have;}
}
