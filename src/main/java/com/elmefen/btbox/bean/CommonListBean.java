package com.elmefen.btbox.bean;

import java.util.List;

/**
 * List envelope: a is the status ("1" on success) and c the list; the message is never read.
 */
public class CommonListBean<T> {

    private String a;
    private List<T> c;

    public String getA() { return a;}

    public void setA(String a) { this.a = a;}

    public List<T> getC() { return c;}

    public void setC(List<T> c) { this.c = c;}
}
