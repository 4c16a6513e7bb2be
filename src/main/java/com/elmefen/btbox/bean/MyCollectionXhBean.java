/*
 * Flat record of eight Strings, including two ids, plus two boolean flags, each behind a plain
 * getter and setter with no checks. Strings read null until set.
 */
package com.elmefen.btbox.bean;

public class MyCollectionXhBean {

    /**
     * id and gid have separate setters and nothing ties them together, so each must be filled on
     * its own.
     */
    private String id;
    private String gid;
    private String pic1;
    private String gamename;
    private String title;
    private String time;
    /**
     * time and prices are text, so date or numeric handling needs parsing by the caller.
     */
    private String prices;
    private String hint;
    /**
     * vis and selected default to false and change only through their setters.
     */
    private boolean vis;
    private boolean selected;

    public String getId() { return id;}

    public void setId(String id) { this.id = id;}

    public String getGid() { return gid;}

    public void setGid(String gid) { this.gid = gid;}

    public String getPic1() { return pic1;}

    public void setPic1(String pic1) { this.pic1 = pic1;}

    public String getGamename() { return gamename;}

    public void setGamename(String gamename) { this.gamename = gamename;}

    public String getTitle() { return title;}

    public void setTitle(String title) { this.title = title;}

    public String getTime() { return time;}

    public void setTime(String time) { this.time = time;}

    public String getPrices() { return prices;}

    public void setPrices(String prices) { this.prices = prices;}

    public String getHint() { return hint;}

    public void setHint(String hint) { this.hint = hint;}

    public boolean isVis() { return vis;}

    public void setVis(boolean vis) { this.vis = vis;}

    public boolean isSelected() { return selected;}

    public void setSelected(boolean selected) { this.selected = selected;}
}
