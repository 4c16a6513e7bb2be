/*
 * Holds a game entry with two separate identifiers, id and gid, plus a picture and a name. It
 * implements Serializable, so an instance can be passed through Java serialization.
 */
package com.elmefen.btbox.bean;

import java.io.Serializable;

public class SearchAccountTradeGameBean implements Serializable {

    private String id;
    private String gid;
    private String pic;
    private String gamename;

    public String getId() { return id;}

    public void setId(String id) { this.id = id;}

    public String getGid() { return gid;}

    public void setGid(String gid) { this.gid = gid;}

    public String getPic() { return pic;}

    public void setPic(String pic) { this.pic = pic;}

    public String getGamename() { return gamename;}

    public void setGamename(String gamename) { this.gamename = gamename;}
}
