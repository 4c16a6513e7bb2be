/*
 * Pairs total_page with a list of ListsDTO entries, each holding id, game picture and name,
 * describe, nickname, prices, time and status, all stored as text.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class RecycleRecordBean {

    /**
     * Unlike the int total_page in the other beans here, this one is a String, so comparing it
     * with a numeric page index needs parsing first, and an empty or non-numeric value would fail
     * that parse.
     */
    private String total_page;
    private List<ListsDTO> lists;

    public String getTotal_page() { return total_page;}

    public void setTotal_page(String total_page) { this.total_page = total_page;}

    /**
     * Returns the stored list reference, so a caller that appends rows changes this bean's list.
     */
    public List<ListsDTO> getLists() { return lists;}

    public void setLists(List<ListsDTO> lists) { this.lists = lists;}

    public static class ListsDTO {

        private String id;
        private String gamepic;
        private String gamename;
        private String describe;
        private String nickname;
        private String prices;
        private String time;
        private String status;

        public String getId() { return id;}

        public void setId(String id) { this.id = id;}

        public String getGamepic() { return gamepic;}

        public void setGamepic(String gamepic) { this.gamepic = gamepic;}

        public String getGamename() { return gamename;}

        public void setGamename(String gamename) { this.gamename = gamename;}

        public String getDescribe() { return describe;}

        public void setDescribe(String describe) { this.describe = describe;}

        public String getNickname() { return nickname;}

        public void setNickname(String nickname) { this.nickname = nickname;}

        public String getPrices() { return prices;}

        public void setPrices(String prices) { this.prices = prices;}

        public String getTime() { return time;}

        public void setTime(String time) { this.time = time;}

        public String getStatus() { return status;}

        public void setStatus(String status) { this.status = status;}
    }
}
