package com.elmefen.btbox.bean;

import java.util.List;

/**
 * List envelope of the newer endpoints: a is the status as a number (1 on success), b the server
 * message and d the list.
 */
public class CommonListNewBean<T> {

    private int a;
    private String b;
    private List<T> d;

    public int getA() { return a;}

    public void setA(int a) { this.a = a;}

    public String getB() { return b;}

    public void setB(String b) { this.b = b;}

    public List<T> getD() { return d;}

    public void setD(List<T> d) { this.d = d;}
}
