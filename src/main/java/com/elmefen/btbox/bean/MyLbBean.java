/*
 * Holds one page of entries: an int page count, zero until set, and a list of ListsDTO records.
 * All accessors pass values through with no copying or validation.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class MyLbBean {

    private int total_page;
    private List<ListsDTO> lists;

    public int getTotal_page() { return total_page;}

    public void setTotal_page(int total_page) { this.total_page = total_page;}

    public List<ListsDTO> getLists() { return lists;}

    public void setLists(List<ListsDTO> lists) { this.lists = lists;}

    /**
     * Six String fields; card_info and card_context are set independently and nothing checks that
     * either is present, so both read null until set. time is raw text.
     */
    public static class ListsDTO {

        private String name;
        private String gamename;
        private String time;
        private String excerpt;
        private String card_info;
        private String card_context;

        public String getName() { return name;}

        public void setName(String name) { this.name = name;}

        public String getGamename() { return gamename;}

        public void setGamename(String gamename) { this.gamename = gamename;}

        public String getTime() { return time;}

        public void setTime(String time) { this.time = time;}

        public String getExcerpt() { return excerpt;}

        public void setExcerpt(String excerpt) { this.excerpt = excerpt;}

        public String getCard_info() { return card_info;}

        public void setCard_info(String card_info) { this.card_info = card_info;}

        public String getCard_context() { return card_context;}

        public void setCard_context(String card_context) { this.card_context = card_context;}
    }
}
