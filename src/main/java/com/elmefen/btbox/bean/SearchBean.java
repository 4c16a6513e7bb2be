/*
 * Holds a search result game with id, pic1 and gamename, and implements Serializable so instances
 * can be written out with Java serialization.
 */
package com.elmefen.btbox.bean;

import java.io.Serializable;

public class SearchBean implements Serializable {

    private String id;
    private String pic1;
    private String gamename;

    public String getId() { return id;}

    public void setId(String id) { this.id = id;}

    public String getPic1() { return pic1;}

    public void setPic1(String pic1) { this.pic1 = pic1;}

    public String getGamename() { return gamename;}

    public void setGamename(String gamename) { this.gamename = gamename;}
}
