/*
 * Pairs an int total_page with a list of ListsDTO rows, each holding gamename, get_djq and
 * pay_coin as text.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class VoucherHistoryBean {

    private int total_page;
    private List<ListsDTO> lists;

    public int getTotal_page() { return total_page;}

    public void setTotal_page(int total_page) { this.total_page = total_page;}

    public List<ListsDTO> getLists() { return lists;}

    public void setLists(List<ListsDTO> lists) { this.lists = lists;}

    public static class ListsDTO {

        private String gamename;
        /**
         * get_djq and pay_coin are Strings, so totals across rows need each value parsed, and an
         * unset value stays null rather than 0.
         */
        private String get_djq;
        private String pay_coin;

        public String getGamename() { return gamename;}

        public void setGamename(String gamename) { this.gamename = gamename;}

        public String getGet_djq() { return get_djq;}

        public void setGet_djq(String get_djq) { this.get_djq = get_djq;}

        public String getPay_coin() { return pay_coin;}

        public void setPay_coin(String pay_coin) { this.pay_coin = pay_coin;}
    }
}
