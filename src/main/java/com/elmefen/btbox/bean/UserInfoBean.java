/*
 * Holds a user's profile fields as Strings: user_login, user_nicename, avatar, birthday, sex,
 * mobile and id_card.
 */
package com.elmefen.btbox.bean;

public class UserInfoBean {

    private String user_login;
    private String user_nicename;
    private String avatar;
    /**
     * birthday is plain text and no date format is enforced, so callers parse it themselves.
     */
    private String birthday;
    /**
     * sex is a String rather than an enum, so any value can be stored.
     */
    private String sex;
    private String mobile;
    private String id_card;

    /**
     * user_login and user_nicename are separate fields and may hold different values.
     */
    public String getUser_login() { return user_login;}

    public void setUser_login(String user_login) { this.user_login = user_login;}

    public String getUser_nicename() { return user_nicename;}

    public void setUser_nicename(String user_nicename) { this.user_nicename = user_nicename;}

    public String getAvatar() { return avatar;}

    public void setAvatar(String avatar) { this.avatar = avatar;}

    public String getBirthday() { return birthday;}

    public void setBirthday(String birthday) { this.birthday = birthday;}

    public String getSex() { return sex;}

    public void setSex(String sex) { this.sex = sex;}

    public String getMobile() { return mobile;}

    public void setMobile(String mobile) { this.mobile = mobile;}

    public String getId_card() { return id_card;}

    public void setId_card(String id_card) { this.id_card = id_card;}
}
