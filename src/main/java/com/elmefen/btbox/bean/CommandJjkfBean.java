/*
 * Plain holder of a game entry with a server name, start time and day, all kept as strings. theme
 * is typed Object, so under Gson's name-based mapping it keeps whatever JSON shape arrives (text,
 * number, map or list), and readers must check its type before use. Absent keys leave fields null.
 */
package com.elmefen.btbox.bean;

/**
 * @FileName: com.elmefen.btbox.bean.CommandJjkfBean.java
 */
public class CommandJjkfBean {

    private String day;
    private String gamename;
    private String gametype;
    private String gid;
    private String pic1;
    private String servername;
    private String start_time;
    private Object theme;

    public String getDay() { return day;}

    public void setDay(String day) { this.day = day;}

    public String getGamename() { return gamename;}

    public void setGamename(String gamename) { this.gamename = gamename;}

    public String getGametype() { return gametype;}

    public void setGametype(String gametype) { this.gametype = gametype;}

    public String getGid() { return gid;}

    public void setGid(String gid) { this.gid = gid;}

    public String getPic1() { return pic1;}

    public void setPic1(String pic1) { this.pic1 = pic1;}

    public String getServername() { return servername;}

    public void setServername(String servername) { this.servername = servername;}

    public String getStart_time() { return start_time;}

    public void setStart_time(String start_time) { this.start_time = start_time;}

    public Object getTheme() { return theme;}

    public void setTheme(Object theme) { this.theme = theme;}
}
