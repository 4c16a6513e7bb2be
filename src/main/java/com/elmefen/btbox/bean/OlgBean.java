/*
 * Flat record of six String fields, including once_spend_gold, prize_number and rate_of_progress,
 * each behind a plain getter and setter. All values are text and null until set, so amount or
 * progress math needs parsing first.
 */
package com.elmefen.btbox.bean;

public class OlgBean {

    private String id;
    private String image;
    private String once_spend_gold;
    private String prize_number;
    private String prize_title;
    /**
     * No range is enforced; whatever text is set is returned as is.
     */
    private String rate_of_progress;

    public String getId() { return id;}

    public void setId(String id) { this.id = id;}

    public String getImage() { return image;}

    public void setImage(String image) { this.image = image;}

    public String getOnce_spend_gold() { return once_spend_gold;}

    public void setOnce_spend_gold(String once_spend_gold) { this.once_spend_gold = once_spend_gold;}

    public String getPrize_number() { return prize_number;}

    public void setPrize_number(String prize_number) { this.prize_number = prize_number;}

    public String getPrize_title() { return prize_title;}

    public void setPrize_title(String prize_title) { this.prize_title = prize_title;}

    public String getRate_of_progress() { return rate_of_progress;}

    public void setRate_of_progress(String rate_of_progress) { this.rate_of_progress = rate_of_progress;}
}
