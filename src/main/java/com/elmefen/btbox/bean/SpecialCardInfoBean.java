/*
 * Holds card state as two int fields, is_have and open_monthcard, and three Strings,
 * monthcard_end, gold_count and jinbi.
 */
package com.elmefen.btbox.bean;

public class SpecialCardInfoBean {

    /**
     * Both int fields read 0 when never set, so a caller cannot tell an explicit 0 from an unset
     * value.
     */
    private int is_have;
    private int open_monthcard;
    private String monthcard_end;
    private String gold_count;
    private String jinbi;

    public int getIs_have() { return is_have;}

    public void setIs_have(int is_have) { this.is_have = is_have;}

    public int getOpen_monthcard() { return open_monthcard;}

    public void setOpen_monthcard(int open_monthcard) { this.open_monthcard = open_monthcard;}

    public String getMonthcard_end() { return monthcard_end;}

    public void setMonthcard_end(String monthcard_end) { this.monthcard_end = monthcard_end;}

    public String getGold_count() { return gold_count;}

    public void setGold_count(String gold_count) { this.gold_count = gold_count;}

    public String getJinbi() { return jinbi;}

    public void setJinbi(String jinbi) { this.jinbi = jinbi;}
}
