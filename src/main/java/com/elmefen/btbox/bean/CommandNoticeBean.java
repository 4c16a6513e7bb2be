/*
 * Holds a thumb, a post_title and a post_excerpt, all strings, with only getters and setters.
 */
package com.elmefen.btbox.bean;

public class CommandNoticeBean {

    private String thumb;
    private String post_title;
    private String post_excerpt;

    public String getThumb() { return thumb;}

    public void setThumb(String thumb) { this.thumb = thumb;}

    public String getPost_title() { return post_title;}

    public void setPost_title(String post_title) { this.post_title = post_title;}

    public String getPost_excerpt() { return post_excerpt;}

    public void setPost_excerpt(String post_excerpt) { this.post_excerpt = post_excerpt;}
}
