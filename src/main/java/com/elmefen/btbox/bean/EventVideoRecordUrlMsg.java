/*
 * Carries one url string, set at construction and replaceable later through the setter.
 */
package com.elmefen.btbox.bean;

public class EventVideoRecordUrlMsg {

    private String url;

    public EventVideoRecordUrlMsg(String url) {
        this.url = url;
    }

    public String getUrl() { return url;}

    public void setUrl(String url) { this.url = url;}
}
