package com.elmefen.btbox.bean;

public class SearchAccountTradeGameBean {

    private String id;
    private String pic;
    private String gamename;

    public String getId() { return id;}

    public void setId(String id) { this.id = id;}

    public String getPic() { return pic;}

    public void setPic(String pic) { this.pic = pic;}

    public String getGamename() { return gamename;}

    public void setGamename(String gamename) { this.gamename = gamename;}
}
