/*
 * Two text values, money and number, stored as set with no numeric parsing.
 */
package com.elmefen.btbox.bean;

public class InviteInfoBean {

    private String money;
    private String number;

    public String getMoney() { return money;}

    public void setMoney(String money) { this.money = money;}

    public String getNumber() { return number;}

    public void setNumber(String number) { this.number = number;}
}
