/*
 * Carries one text value, msg, which is set after construction through the setter.
 */
package com.elmefen.btbox.bean;

public class EventCommentInputChangeMsg {

    private String msg;

    public String getMsg() { return msg;}

    public void setMsg(String msg) { this.msg = msg;}
}
