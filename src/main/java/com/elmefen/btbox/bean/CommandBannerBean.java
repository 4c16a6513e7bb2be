/*
 * Holds a gid string and a slide_pic string, with no other fields or logic.
 */
package com.elmefen.btbox.bean;

public class CommandBannerBean {

    private String gid;
    private String slide_pic;

    public String getGid() { return gid;}

    public void setGid(String gid) { this.gid = gid;}

    public String getSlide_pic() { return slide_pic;}

    public void setSlide_pic(String slide_pic) { this.slide_pic = slide_pic;}
}
