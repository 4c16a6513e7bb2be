/*
 * Describes one game entry by gid, picture and name; all three are Strings and stay null until
 * their setters run.
 */
package com.elmefen.btbox.bean;

public class SaleGameListBean {

    private String gid;
    private String pic;
    private String gamename;

    public String getGid() { return gid;}

    public void setGid(String gid) { this.gid = gid;}

    public String getPic() { return pic;}

    public void setPic(String pic) { this.pic = pic;}

    public String getGamename() { return gamename;}

    public void setGamename(String gamename) { this.gamename = gamename;}
}
