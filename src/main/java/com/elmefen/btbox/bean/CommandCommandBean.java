/*
 * Flat record of one game: ten fields, nine of them strings and one the fuli string list, with
 * only getters and setters.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class CommandCommandBean {

    private String id;
    private String gamename;
    private String gametype;
    private String theme;
    private String gamesize;
    /**
     * A String, so sorting or summing it needs parsing, and a non-numeric value would fail there.
     */
    private String downloadnum;
    private String pic2;
    private String pic3;
    /**
     * May be null, so code that plays or links it must check first.
     */
    private String video_url;
    /**
     * Null until set.
     */
    private List<String> fuli;

    public String getId() { return id;}

    public void setId(String id) { this.id = id;}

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

    public String getPic2() { return pic2;}

    public void setPic2(String pic2) { this.pic2 = pic2;}

    public String getPic3() { return pic3;}

    public void setPic3(String pic3) { this.pic3 = pic3;}

    public String getVideo_url() { return video_url;}

    public void setVideo_url(String video_url) { this.video_url = video_url;}

    public List<String> getFuli() { return fuli;}

    public void setFuli(List<String> fuli) { this.fuli = fuli;}
}
