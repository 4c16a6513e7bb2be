/*
 * Carries one flat record of seven String fields: a game id and name, an image, money, time,
 * ext_pt and state, with no checks on any value.
 */
package com.elmefen.btbox.bean;

public class RebateRecordBean {

    private String gid;
    private String gamename;
    private String image;
    private String money;
    private String time;
    private String ext_pt;
    /**
     * state is free text; this class enforces no set of allowed values.
     */
    private String state;

    public String getGid() { return gid;}

    public void setGid(String gid) { this.gid = gid;}

    public String getGamename() { return gamename;}

    public void setGamename(String gamename) { this.gamename = gamename;}

    public String getImage() { return image;}

    public void setImage(String image) { this.image = image;}

    public String getMoney() { return money;}

    public void setMoney(String money) { this.money = money;}

    public String getTime() { return time;}

    public void setTime(String time) { this.time = time;}

    public String getExt_pt() { return ext_pt;}

    public void setExt_pt(String ext_pt) { this.ext_pt = ext_pt;}

    public String getState() { return state;}

    public void setState(String state) { this.state = state;}
}
