/*
 * Pairs an int imageId with a title. Both are set in the constructor and can be changed later.
 */
package com.elmefen.btbox.bean;

public class CommandAdBean {

    private int imageId;
    private String title;

    public CommandAdBean(int imageId, String title) {
        this.imageId = imageId;
        this.title = title;
    }

    public int getImageId() { return imageId;}

    public void setImageId(int imageId) { this.imageId = imageId;}

    public String getTitle() { return title;}

    public void setTitle(String title) { this.title = title;}
}
