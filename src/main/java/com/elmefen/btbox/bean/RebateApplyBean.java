/*
 * Holds a date with a list of ListsDTO rows, each with a game id and name, a user_amount, its own
 * date and an image string.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class RebateApplyBean {

    private String date;
    private List<ListsDTO> lists;

    public String getDate() { return date;}

    public void setDate(String date) { this.date = date;}

    public List<ListsDTO> getLists() { return lists;}

    public void setLists(List<ListsDTO> lists) { this.lists = lists;}

    public static class ListsDTO {

        private String gid;
        private String gamename;
        /**
         * user_amount is held as text, so it must be parsed before any sum across rows.
         */
        private String user_amount;
        /**
         * This per-row date is separate from the outer date field; setting one leaves the other
         * unchanged.
         */
        private String date;
        private String image;

        public String getGid() { return gid;}

        public void setGid(String gid) { this.gid = gid;}

        public String getGamename() { return gamename;}

        public void setGamename(String gamename) { this.gamename = gamename;}

        public String getUser_amount() { return user_amount;}

        public void setUser_amount(String user_amount) { this.user_amount = user_amount;}

        public String getDate() { return date;}

        public void setDate(String date) { this.date = date;}

        public String getImage() { return image;}

        public void setImage(String image) { this.image = image;}
    }
}
