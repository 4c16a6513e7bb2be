/*
 * Three text values, title, excerpt and img, each null until set; the bean only stores them.
 */
package com.elmefen.btbox.bean;

public class InviteBean {

    private String title;
    private String excerpt;
    private String img;

    public String getTitle() { return title;}

    public void setTitle(String title) { this.title = title;}

    public String getExcerpt() { return excerpt;}

    public void setExcerpt(String excerpt) { this.excerpt = excerpt;}

    public String getImg() { return img;}

    public void setImg(String img) { this.img = img;}
}
