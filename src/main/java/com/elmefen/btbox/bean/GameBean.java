/*
 * Holds one game entry as plain fields: image strings, names, type and theme, counts, a list of
 * strings, and server start data. Implementing Serializable lets a whole instance go through
 * standard Java serialization with no custom logic. Every field is a String or a list, and each
 * stays null until it is set.
 */
package com.elmefen.btbox.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and instances serialized before the change can no longer be read
 * back.
 */
public class GameBean implements Serializable {

    private String pic1;
    private String gamename;
    private String gametype;
    private String theme;
    /**
     * id and gid are kept as separate strings, and the bean does not relate one to the other.
     */
    private String id;
    private String downloadnum;
    /**
     * Declared as the List interface, so serialization succeeds only when the list assigned here
     * is itself serializable, as ArrayList is; otherwise writing the bean throws
     * NotSerializableException.
     */
    private List<String> fuli;
    private String gamesize;
    private String game_tag;
    private String video_url;
    private String pic3;
    private String gid;
    /**
     * start_time and day are stored as text exactly as set; no date parsing happens here.
     */
    private String start_time;
    private String servername;
    private String day;
    private String pic5;
    private String excerpt;

    public String getPic1() { return pic1;}

    public void setPic1(String pic1) { this.pic1 = pic1;}

    public String getGamename() { return gamename;}

    public void setGamename(String gamename) { this.gamename = gamename;}

    public String getGametype() { return gametype;}

    public void setGametype(String gametype) { this.gametype = gametype;}

    public String getTheme() { return theme;}

    public void setTheme(String theme) { this.theme = theme;}

    public String getId() { return id;}

    public void setId(String id) { this.id = id;}

    public String getDownloadnum() { return downloadnum;}

    public void setDownloadnum(String downloadnum) { this.downloadnum = downloadnum;}

    public List<String> getFuli() { return fuli;}

    public void setFuli(List<String> fuli) { this.fuli = fuli;}

    public String getGamesize() { return gamesize;}

    public void setGamesize(String gamesize) { this.gamesize = gamesize;}

    public String getGame_tag() { return game_tag;}

    public void setGame_tag(String game_tag) { this.game_tag = game_tag;}

    public String getVideo_url() { return video_url;}

    public void setVideo_url(String video_url) { this.video_url = video_url;}

    public String getPic3() { return pic3;}

    public void setPic3(String pic3) { this.pic3 = pic3;}

    public String getGid() { return gid;}

    public void setGid(String gid) { this.gid = gid;}

    public String getStart_time() { return start_time;}

    public void setStart_time(String start_time) { this.start_time = start_time;}

    public String getServername() { return servername;}

    public void setServername(String servername) { this.servername = servername;}

    public String getDay() { return day;}

    public void setDay(String day) { this.day = day;}

    public String getPic5() { return pic5;}

    public void setPic5(String pic5) { this.pic5 = pic5;}

    public String getExcerpt() { return excerpt;}

    public void setExcerpt(String excerpt) { this.excerpt = excerpt;}
}
