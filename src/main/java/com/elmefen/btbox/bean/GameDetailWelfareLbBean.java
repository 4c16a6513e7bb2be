/*
 * Combines one GamesDTO, which holds a single fanli string, with a list of ListsDTO entries. Each
 * entry carries id, name, excerpt, end_time, status, card_context and remain_num. Every value is a
 * string behind a getter and setter, and nothing is validated or derived.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class GameDetailWelfareLbBean {

    private GamesDTO games;
    private List<ListsDTO> lists;

    public GamesDTO getGames() { return games;}

    public void setGames(GamesDTO games) { this.games = games;}

    public List<ListsDTO> getLists() { return lists;}

    public void setLists(List<ListsDTO> lists) { this.lists = lists;}

    public static class GamesDTO {

        private String fanli;

        public String getFanli() { return fanli;}

        public void setFanli(String fanli) { this.fanli = fanli;}
    }

    public static class ListsDTO {

        private String id;
        private String name;
        private String excerpt;
        private String end_time;
        /**
         * status is a String here, not an int as in GameDetailBean, so comparisons must use equals
         * on text rather than ==.
         */
        private String status;
        private String card_context;
        /**
         * remain_num is also text, so treating it as a count needs parsing by the caller.
         */
        private String remain_num;

        public String getId() { return id;}

        public void setId(String id) { this.id = id;}

        public String getName() { return name;}

        public void setName(String name) { this.name = name;}

        public String getExcerpt() { return excerpt;}

        public void setExcerpt(String excerpt) { this.excerpt = excerpt;}

        public String getEnd_time() { return end_time;}

        public void setEnd_time(String end_time) { this.end_time = end_time;}

        public String getStatus() { return status;}

        public void setStatus(String status) { this.status = status;}

        public String getCard_context() { return card_context;}

        public void setCard_context(String card_context) { this.card_context = card_context;}

        public String getRemain_num() { return remain_num;}

        public void setRemain_num(String remain_num) { this.remain_num = remain_num;}
    }
}
