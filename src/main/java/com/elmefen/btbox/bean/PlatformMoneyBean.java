/*
 * Carries two text values, gold and money; both are Strings, so callers parse them before any
 * arithmetic.
 */
package com.elmefen.btbox.bean;

public class PlatformMoneyBean {

    private String gold;
    private String money;

    public String getGold() { return gold;}

    public void setGold(String gold) { this.gold = gold;}

    public String getMoney() { return money;}

    public void setMoney(String money) { this.money = money;}
}
