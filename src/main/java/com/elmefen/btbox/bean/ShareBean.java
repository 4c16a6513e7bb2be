/*
 * Collects the parts of a share as text (title, content, url and imageUrl) together with an int
 * shareType.
 */
package com.elmefen.btbox.bean;

public class ShareBean {

    private String title;
    private String content;
    private String url;
    private String imageUrl;
    /**
     * shareType reads 0 until set, and the class defines no named values for it.
     */
    private int shareType;

    public String getTitle() { return title;}

    public void setTitle(String title) { this.title = title;}

    public String getContent() { return content;}

    public void setContent(String content) { this.content = content;}

    public String getUrl() { return url;}

    public void setUrl(String url) { this.url = url;}

    public String getImageUrl() { return imageUrl;}

    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl;}

    public int getShareType() { return shareType;}

    public void setShareType(int shareType) { this.shareType = shareType;}
}
