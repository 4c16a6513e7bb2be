/*
 * Carries one content string, which is given at construction and can still be replaced through the
 * setter.
 */
package com.elmefen.btbox.bean;

public class EventCommentInputDismissMsg {

    private String content;

    public EventCommentInputDismissMsg(String content) {
        this.content = content;
    }

    public String getContent() { return content;}

    public void setContent(String content) { this.content = content;}
}
