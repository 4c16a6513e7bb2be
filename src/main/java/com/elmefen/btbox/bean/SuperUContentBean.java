/*
 * Holds one entry with title, num, type and content as text, plus a select flag.
 */
package com.elmefen.btbox.bean;

public class SuperUContentBean {

    private String title;
    private String num;
    private String type;
    private String content;
    private boolean select;

    /**
     * This is the only constructor, so Java supplies no no-argument one and every instance needs
     * all five values when it is created.
     */
    public SuperUContentBean(String title, String num, String type, String content, boolean select) {
        this.title = title;
        this.num = num;
        this.type = type;
        this.content = content;
        this.select = select;
    }

    public String getTitle() { return title;}

    public void setTitle(String title) { this.title = title;}

    public String getNum() { return num;}

    public void setNum(String num) { this.num = num;}

    public String getType() { return type;}

    public void setType(String type) { this.type = type;}

    public String getContent() { return content;}

    public void setContent(String content) { this.content = content;}

    /**
     * isSelect and getSelect read the same field, so either accessor name gives the same result.
     */
    public boolean isSelect() { return select;}

    public boolean getSelect() { return select;}

    public void setSelect(boolean select) { this.select = select;}
}
