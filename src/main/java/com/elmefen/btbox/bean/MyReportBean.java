/*
 * Holds one page of entries: an int page count and a list of ListsDTO records. Accessors pass
 * references straight through.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class MyReportBean {

    private int total_page;
    private List<ListsDTO> lists;

    public int getTotal_page() { return total_page;}

    public void setTotal_page(int total_page) { this.total_page = total_page;}

    public List<ListsDTO> getLists() { return lists;}

    public void setLists(List<ListsDTO> lists) { this.lists = lists;}

    /**
     * Four Strings plus alarm_img, a list of Strings stored by reference; it may be null, empty or
     * hold several entries, so callers iterating it should check for null first.
     */
    public static class ListsDTO {

        private String gamename;
        private String platform;
        private String first;
        private String second;
        private List<String> alarm_img;

        public String getGamename() { return gamename;}

        public void setGamename(String gamename) { this.gamename = gamename;}

        public String getPlatform() { return platform;}

        public void setPlatform(String platform) { this.platform = platform;}

        public String getFirst() { return first;}

        public void setFirst(String first) { this.first = first;}

        public String getSecond() { return second;}

        public void setSecond(String second) { this.second = second;}

        public List<String> getAlarm_img() { return alarm_img;}

        public void setAlarm_img(List<String> alarm_img) { this.alarm_img = alarm_img;}
    }
}
