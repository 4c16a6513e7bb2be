/*
 * Record of eight String fields and one double, marked Serializable so Java serialization can
 * write and read it; every field is a String or a double, which serialize without extra handling.
 */
package com.elmefen.btbox.bean;

import java.io.Serializable;

public class OlgDetailBean implements Serializable {

    /**
     * id and aid are distinct fields set separately; nothing links their values.
     */
    private String id;
    private String aid;
    private String image;
    private String prize_number;
    private String prize_title;
    private String once_spend_gold;
    private String user_count;
    private String pool_capacity;
    /**
     * The only numeric field, 0.0 until set; stored as given, so values outside any expected range
     * are not rejected.
     */
    private double rate;

    public String getId() { return id;}

    public void setId(String id) { this.id = id;}

    public String getAid() { return aid;}

    public void setAid(String aid) { this.aid = aid;}

    public String getImage() { return image;}

    public void setImage(String image) { this.image = image;}

    public String getPrize_number() { return prize_number;}

    public void setPrize_number(String prize_number) { this.prize_number = prize_number;}

    public String getPrize_title() { return prize_title;}

    public void setPrize_title(String prize_title) { this.prize_title = prize_title;}

    public String getOnce_spend_gold() { return once_spend_gold;}

    public void setOnce_spend_gold(String once_spend_gold) { this.once_spend_gold = once_spend_gold;}

    public String getUser_count() { return user_count;}

    public void setUser_count(String user_count) { this.user_count = user_count;}

    public String getPool_capacity() { return pool_capacity;}

    public void setPool_capacity(String pool_capacity) { this.pool_capacity = pool_capacity;}

    public double getRate() { return rate;}

    public void setRate(double rate) { this.rate = rate;}
}
