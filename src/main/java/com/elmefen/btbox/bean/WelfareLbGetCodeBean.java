/*
 * Holds a single code string, read and written through plain accessors.
 */
package com.elmefen.btbox.bean;

public class WelfareLbGetCodeBean {

    private String code;

    public String getCode() { return code;}

    public void setCode(String code) { this.code = code;}
}
