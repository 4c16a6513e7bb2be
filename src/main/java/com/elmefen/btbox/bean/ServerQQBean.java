/*
 * Holds two Strings, b and c, each read and written by its own getter and setter.
 */
package com.elmefen.btbox.bean;

public class ServerQQBean {

    private String b;
    private String c;

    public String getB() { return b;}

    public void setB(String b) { this.b = b;}

    public String getC() { return c;}

    public void setC(String c) { this.c = c;}
}
