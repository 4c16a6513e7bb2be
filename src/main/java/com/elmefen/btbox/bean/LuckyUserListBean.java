/*
 * Holds one content string, null until set, and no other fields.
 */
package com.elmefen.btbox.bean;

public class LuckyUserListBean {

    private String content;

    public String getContent() { return content;}

    public void setContent(String content) { this.content = content;}
}
