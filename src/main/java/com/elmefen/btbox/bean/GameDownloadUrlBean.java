package com.elmefen.btbox.bean;

/**
 * The download answer is the envelope itself: a is the status, b the message and c the APK URL.
 */
public class GameDownloadUrlBean {

    private String a;
    private String b;
    private String c;

    public String getA() { return a;}

    public void setA(String a) { this.a = a;}

    public String getB() { return b;}

    public void setB(String b) { this.b = b;}

    public String getC() { return c;}

    public void setC(String c) { this.c = c;}
}
