/*
 * Pairs an int total_page, 0 until set, with a list of ListsDTO rows. Each row holds id,
 * originator_id, pic, gamename, title, time, prices, status, status_str and auditing_remark as
 * text.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class TradeRecordBean {

    private int total_page;
    private List<ListsDTO> lists;

    public int getTotal_page() { return total_page;}

    public void setTotal_page(int total_page) { this.total_page = total_page;}

    public List<ListsDTO> getLists() { return lists;}

    public void setLists(List<ListsDTO> lists) { this.lists = lists;}

    public static class ListsDTO {

        private String id;
        private String originator_id;
        private String pic;
        private String gamename;
        private String title;
        private String time;
        /**
         * prices is a String, so summing rows needs each value parsed first.
         */
        private String prices;
        /**
         * status and status_str are independent fields; setting one leaves the other as it was, so
         * code that shows status_str does not see a changed status.
         */
        private String status;
        private String status_str;
        /**
         * auditing_remark stays null when never set, so display code must handle null as well as
         * empty text.
         */
        private String auditing_remark;

        public String getId() { return id;}

        public void setId(String id) { this.id = id;}

        public String getOriginator_id() { return originator_id;}

        public void setOriginator_id(String originator_id) { this.originator_id = originator_id;}

        public String getPic() { return pic;}

        public void setPic(String pic) { this.pic = pic;}

        public String getGamename() { return gamename;}

        public void setGamename(String gamename) { this.gamename = gamename;}

        public String getTitle() { return title;}

        public void setTitle(String title) { this.title = title;}

        public String getTime() { return time;}

        public void setTime(String time) { this.time = time;}

        public String getPrices() { return prices;}

        public void setPrices(String prices) { this.prices = prices;}

        public String getStatus() { return status;}

        public void setStatus(String status) { this.status = status;}

        public String getStatus_str() { return status_str;}

        public void setStatus_str(String status_str) { this.status_str = status_str;}

        public String getAuditing_remark() { return auditing_remark;}

        public void setAuditing_remark(String auditing_remark) { this.auditing_remark = auditing_remark;}
    }
}
