/*
 * Holds one entry's id and theme_name strings, with no logic.
 */
package com.elmefen.btbox.bean;

public class CommandHotBean {

    private String id;
    private String theme_name;

    public String getId() { return id;}

    public void setId(String id) { this.id = id;}

    public String getTheme_name() { return theme_name;}

    public void setTheme_name(String theme_name) { this.theme_name = theme_name;}
}
