/*
 * Flat record of seven String fields, covering an id, image, name, type, theme, size and download
 * count, each behind a plain getter and setter. Nothing is parsed or checked, so every field reads
 * null until set.
 */
package com.elmefen.btbox.bean;

public class MyCollectionGameBean {

    private String id;
    private String pic1;
    private String gamename;
    private String gametype;
    private String theme;
    private String gamesize;
    /**
     * Kept as text, so sorting or summing needs a parse that copes with null or non-digit values.
     */
    private String downloadnum;

    public String getId() { return id;}

    public void setId(String id) { this.id = id;}

    public String getPic1() { return pic1;}

    public void setPic1(String pic1) { this.pic1 = pic1;}

    public String getGamename() { return gamename;}

    public void setGamename(String gamename) { this.gamename = gamename;}

    public String getGametype() { return gametype;}

    public void setGametype(String gametype) { this.gametype = gametype;}

    public String getTheme() { return theme;}

    public void setTheme(String theme) { this.theme = theme;}

    public String getGamesize() { return gamesize;}

    public void setGamesize(String gamesize) { this.gamesize = gamesize;}

    public String getDownloadnum() { return downloadnum;}

    public void setDownloadnum(String downloadnum) { this.downloadnum = downloadnum;}
}
