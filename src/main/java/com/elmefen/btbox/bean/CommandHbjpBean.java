/*
 * Plain holder of one game entry's fields, all kept as strings, including the download count. No
 * field carries @SerializedName, so under Gson's name-based mapping each field binds to the JSON
 * key with exactly its spelling, such as game_tag and pic1. Renaming a field therefore changes
 * which key fills it, and fields whose keys are absent stay null.
 */
package com.elmefen.btbox.bean;

/**
 * @FileName: com.elmefen.btbox.bean.CommandHbjpBean.java
 */
public class CommandHbjpBean {

    private String downloadnum;
    private String fuli;
    private String game_tag;
    private String gamename;
    private String gametype;
    private String id;
    private String pic1;
    private String theme;

    public String getDownloadnum() { return downloadnum;}

    public void setDownloadnum(String downloadnum) { this.downloadnum = downloadnum;}

    public String getFuli() { return fuli;}

    public void setFuli(String fuli) { this.fuli = fuli;}

    public String getGame_tag() { return game_tag;}

    public void setGame_tag(String game_tag) { this.game_tag = game_tag;}

    public String getGamename() { return gamename;}

    public void setGamename(String gamename) { this.gamename = gamename;}

    public String getGametype() { return gametype;}

    public void setGametype(String gametype) { this.gametype = gametype;}

    public String getId() { return id;}

    public void setId(String id) { this.id = id;}

    public String getPic1() { return pic1;}

    public void setPic1(String pic1) { this.pic1 = pic1;}

    public String getTheme() { return theme;}

    public void setTheme(String theme) { this.theme = theme;}
}
