/*
 * Flat record of eight String fields and an int status, each behind a plain getter and setter with
 * no validation. Values are stored exactly as passed, so a null String stays null.
 */
package com.elmefen.btbox.bean;

public class MyAppointmentBean {

    private String id;
    private String gamename;
    private String gametype;
    private String theme;
    private String gamesize;
    private String pic1;
    private String up_time;
    private String appointment_num;
    /**
     * The only numeric field, 0 until setStatus runs, while counts such as appointment_num are
     * text and need parsing before arithmetic.
     */
    private int status;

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

    public String getPic1() { return pic1;}

    public void setPic1(String pic1) { this.pic1 = pic1;}

    public String getUp_time() { return up_time;}

    public void setUp_time(String up_time) { this.up_time = up_time;}

    public String getAppointment_num() { return appointment_num;}

    public void setAppointment_num(String appointment_num) { this.appointment_num = appointment_num;}

    public int getStatus() { return status;}

    public void setStatus(int status) { this.status = status;}
}
