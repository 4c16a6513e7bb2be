/*
 * Flat record of five String fields plus two boolean flags, each behind a plain getter and setter
 * with no checks.
 */
package com.elmefen.btbox.bean;

public class MyCollectionGlBean {

    private String id;
    private String thumb;
    private String post_title;
    private String post_excerpt;
    private String post_date;
    /**
     * vis and selected default to false and nothing here derives them from the String fields, so
     * they change only through their setters.
     */
    private boolean vis;
    private boolean selected;

    public String getId() { return id;}

    public void setId(String id) { this.id = id;}

    public String getThumb() { return thumb;}

    public void setThumb(String thumb) { this.thumb = thumb;}

    public String getPost_title() { return post_title;}

    public void setPost_title(String post_title) { this.post_title = post_title;}

    public String getPost_excerpt() { return post_excerpt;}

    public void setPost_excerpt(String post_excerpt) { this.post_excerpt = post_excerpt;}

    public String getPost_date() { return post_date;}

    public void setPost_date(String post_date) { this.post_date = post_date;}

    public boolean isVis() { return vis;}

    public void setVis(boolean vis) { this.vis = vis;}

    public boolean isSelected() { return selected;}

    public void setSelected(boolean selected) { this.selected = selected;}
}
