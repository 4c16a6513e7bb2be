/*
 * Pairs an int total_page, 0 until set, with a list of ListsDTO entries, each holding a gid,
 * gamename and money as strings.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class VoucherMyBean {

    private int total_page;
    private List<ListsDTO> lists;

    public int getTotal_page() { return total_page;}

    public void setTotal_page(int total_page) { this.total_page = total_page;}

    public List<ListsDTO> getLists() { return lists;}

    public void setLists(List<ListsDTO> lists) { this.lists = lists;}

    public static class ListsDTO {

        private String gid;
        private String gamename;
        /**
         * money is text, so summing rows needs parsing, and an unset value is null, not 0.
         */
        private String money;

        public String getGid() { return gid;}

        public void setGid(String gid) { this.gid = gid;}

        public String getGamename() { return gamename;}

        public void setGamename(String gamename) { this.gamename = gamename;}

        public String getMoney() { return money;}

        public void setMoney(String money) { this.money = money;}
    }
}
