package com.elmefen.btbox.bean;

/**
 * Envelope of the newer endpoints: a is the status ("1" on success), b the server message and d
 * the payload.
 */
public class CommonNewBean<T> {

    private String a;
    private String b;
    private T d;

    public String getA() { return a;}

    public void setA(String a) { this.a = a;}

    public String getB() { return b;}

    public void setB(String b) { this.b = b;}

    public T getD() { return d;}

    public void setD(T d) { this.d = d;}
}
