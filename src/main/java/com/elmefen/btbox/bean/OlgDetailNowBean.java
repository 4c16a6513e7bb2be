/*
 * Wraps a single list of ListDTO entries with no page count, unlike the paged types above. Each
 * entry holds avatar, login name, number and create time as Strings, and accessors return the
 * stored list itself.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class OlgDetailNowBean {

    private List<ListDTO> list;

    public List<ListDTO> getList() { return list;}

    public void setList(List<ListDTO> list) { this.list = list;}

    public static class ListDTO {

        private String user_avatar;
        private String user_login;
        private String number;
        private String create_time;

        public String getUser_avatar() { return user_avatar;}

        public void setUser_avatar(String user_avatar) { this.user_avatar = user_avatar;}

        public String getUser_login() { return user_login;}

        public void setUser_login(String user_login) { this.user_login = user_login;}

        public String getNumber() { return number;}

        public void setNumber(String number) { this.number = number;}

        public String getCreate_time() { return create_time;}

        public void setCreate_time(String create_time) { this.create_time = create_time;}
    }
}
