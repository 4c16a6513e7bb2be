/*
 * One header item: an id, five image strings, a name, content, a color string and a list of
 * strings, plus a selected flag. Only selected is a boolean; it defaults to false and changes
 * through setSelected, while every other field stays null until set.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class GoodHeadBean {

    private String id;
    private String pic;
    private String pic1;
    private String pic2;
    private String pic5;
    private String gamename;
    private String content;
    private String color;
    private List<String> fuli;
    /**
     * The selection lives on the bean itself, so the same instance must be reused for a selection
     * to persist; a newly built copy starts unselected.
     */
    private boolean selected;

    public String getId() { return id;}

    public void setId(String id) { this.id = id;}

    public String getPic() { return pic;}

    public void setPic(String pic) { this.pic = pic;}

    public String getPic1() { return pic1;}

    public void setPic1(String pic1) { this.pic1 = pic1;}

    public String getPic2() { return pic2;}

    public void setPic2(String pic2) { this.pic2 = pic2;}

    public String getPic5() { return pic5;}

    public void setPic5(String pic5) { this.pic5 = pic5;}

    public String getGamename() { return gamename;}

    public void setGamename(String gamename) { this.gamename = gamename;}

    public String getContent() { return content;}

    public void setContent(String content) { this.content = content;}

    public String getColor() { return color;}

    public void setColor(String color) { this.color = color;}

    public List<String> getFuli() { return fuli;}

    public void setFuli(List<String> fuli) { this.fuli = fuli;}

    public boolean isSelected() { return selected;}

    public void setSelected(boolean selected) { this.selected = selected;}
}
