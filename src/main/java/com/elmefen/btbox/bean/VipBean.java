/*
 * Holds a single String, supermemberlevel, so any level comparison means parsing or matching text.
 */
package com.elmefen.btbox.bean;

public class VipBean {

    private String supermemberlevel;

    public String getSupermemberlevel() { return supermemberlevel;}

    public void setSupermemberlevel(String supermemberlevel) { this.supermemberlevel = supermemberlevel;}
}
