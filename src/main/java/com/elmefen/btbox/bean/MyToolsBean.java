/*
 * Pairs an int icon id with a title String, both set by the only constructor, so no instance
 * exists without them; setters can change either later.
 */
package com.elmefen.btbox.bean;

public class MyToolsBean {

    private int iconId;
    private String title;

    public MyToolsBean(int iconId, String title) {
        this.iconId = iconId;
        this.title = title;
    }

    public int getIconId() { return iconId;}

    public void setIconId(int iconId) { this.iconId = iconId;}

    public String getTitle() { return title;}

    public void setTitle(String title) { this.title = title;}
}
