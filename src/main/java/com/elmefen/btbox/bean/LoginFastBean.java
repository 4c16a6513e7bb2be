/*
 * Groups a loginId with a list of LoginAccount records, each holding id, username, pwd, nickname
 * and loginTime as strings. The bean does no lookup or ordering; it keeps the id and the list side
 * by side and exposes both through getters and setters.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class LoginFastBean {

    private String loginId;
    private List<LoginAccount> accountList;

    public String getLoginId() { return loginId;}

    public void setLoginId(String loginId) { this.loginId = loginId;}

    public List<LoginAccount> getAccountList() { return accountList;}

    public void setAccountList(List<LoginAccount> accountList) { this.accountList = accountList;}

    public static class LoginAccount {

        private String id;
        private String username;
        private String pwd;
        private String nickname;
        /**
         * loginTime is text, so sorting accounts by it compares strings unless the caller parses
         * them.
         */
        private String loginTime;

        public String getId() { return id;}

        public void setId(String id) { this.id = id;}

        public String getUsername() { return username;}

        public void setUsername(String username) { this.username = username;}

        public String getPwd() { return pwd;}

        public void setPwd(String pwd) { this.pwd = pwd;}

        public String getNickname() { return nickname;}

        public void setNickname(String nickname) { this.nickname = nickname;}

        public String getLoginTime() { return loginTime;}

        public void setLoginTime(String loginTime) { this.loginTime = loginTime;}
    }
}
