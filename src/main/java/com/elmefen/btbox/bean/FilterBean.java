/*
 * Pairs a display name with a selection flag; both come from the constructor, and setSelect can
 * change the flag later.
 */
package com.elmefen.btbox.bean;

public class FilterBean {

    private String name;
    private boolean select;

    public FilterBean(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getName() { return name;}

    public void setName(String name) { this.name = name;}

    public boolean isSelect() { return select;}

    public void setSelect(boolean select) { this.select = select;}
}
