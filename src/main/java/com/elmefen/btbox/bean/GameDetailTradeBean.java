/*
 * One page of listings: the page count and a list of ListsDTO entries. Each entry holds two ids,
 * an image, a game name, a title, a price, a hint and a time, all as text. The bean only stores
 * values, so paging and formatting happen in its callers.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class GameDetailTradeBean {

    private int total_page;
    private List<ListsDTO> lists;

    public int getTotal_page() { return total_page;}

    public void setTotal_page(int total_page) { this.total_page = total_page;}

    public List<ListsDTO> getLists() { return lists;}

    public void setLists(List<ListsDTO> lists) { this.lists = lists;}

    public static class ListsDTO {

        private String id;
        /**
         * gid sits beside id, and the bean does not link the two.
         */
        private String gid;
        private String pic1;
        private String gamename;
        private String title;
        /**
         * prices is text, so sums or comparisons need parsing first and fail on blank or
         * non-numeric values.
         */
        private String prices;
        private String hint;
        private String time;

        public String getId() { return id;}

        public void setId(String id) { this.id = id;}

        public String getGid() { return gid;}

        public void setGid(String gid) { this.gid = gid;}

        public String getPic1() { return pic1;}

        public void setPic1(String pic1) { this.pic1 = pic1;}

        public String getGamename() { return gamename;}

        public void setGamename(String gamename) { this.gamename = gamename;}

        public String getTitle() { return title;}

        public void setTitle(String title) { this.title = title;}

        public String getPrices() { return prices;}

        public void setPrices(String prices) { this.prices = prices;}

        public String getHint() { return hint;}

        public void setHint(String hint) { this.hint = hint;}

        public String getTime() { return time;}

        public void setTime(String time) { this.time = time;}
    }
}
