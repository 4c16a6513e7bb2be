/*
 * Holds one user record as five Strings: id, username, password, nicename and avatar. Each is null
 * until set and is stored exactly as given.
 */
package com.elmefen.btbox.bean;

public class UserDaoBean {

    /**
     * id is a String, not a number, so any match on it is a text comparison.
     */
    private String id;
    private String username;
    private String password;
    private String nicename;
    private String avatar;

    public String getId() { return id;}

    public void setId(String id) { this.id = id;}

    public String getUsername() { return username;}

    public void setUsername(String username) { this.username = username;}

    public String getPassword() { return password;}

    public void setPassword(String password) { this.password = password;}

    public String getNicename() { return nicename;}

    public void setNicename(String nicename) { this.nicename = nicename;}

    public String getAvatar() { return avatar;}

    public void setAvatar(String avatar) { this.avatar = avatar;}
}
