/*
 * Generic wrapper: the callbacks in this package treat a equal to "1" as success and pass b to
 * onFail otherwise, and c holds a value of type T.
 */
package com.elmefen.btbox.bean;

/**
 * @FileName: com.elmefen.btbox.bean.CommonBean.java
 */
public class CommonBean<T> {

    private String a;
    private String b;
    private T c;
    private String z;

    public String getA() { return a;}

    public void setA(String a) { this.a = a;}

    public String getB() { return b;}

    public void setB(String b) { this.b = b;}

    public T getC() {
        return c;
    }

    public void setC(T c) {
        this.c = c;
    }

    public String getZ() { return z;}

    public void setZ(String z) { this.z = z;}
}
