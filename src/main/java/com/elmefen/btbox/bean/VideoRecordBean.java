/*
 * Pairs an int total_page, 0 until set, with a list of ListDTO entries. Each entry holds id, pic1,
 * gamename, gametype, theme, downloadnum, discount and a fuli list.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class VideoRecordBean {

    private int total_page;
    private List<ListDTO> list;

    public int getTotal_page() { return total_page;}

    public void setTotal_page(int total_page) { this.total_page = total_page;}

    public List<ListDTO> getList() { return list;}

    public void setList(List<ListDTO> list) { this.list = list;}

    /**
     * ListDTO shares these fields with VideoBean.DataDTO but lacks video_url, pic3 and the
     * comment, appreciation and share fields, and the two are separate types that do not convert
     * into each other.
     */
    public static class ListDTO {

        private String id;
        private String pic1;
        private String gamename;
        private String gametype;
        private String theme;
        private String downloadnum;
        private String discount;
        /**
         * fuli stays null until set and is returned by reference.
         */
        private List<String> fuli;

        public String getId() { return id;}

        public void setId(String id) { this.id = id;}

        public String getPic1() { return pic1;}

        public void setPic1(String pic1) { this.pic1 = pic1;}

        public String getGamename() { return gamename;}

        public void setGamename(String gamename) { this.gamename = gamename;}

        public String getGametype() { return gametype;}

        public void setGametype(String gametype) { this.gametype = gametype;}

        public String getTheme() { return theme;}

        public void setTheme(String theme) { this.theme = theme;}

        public String getDownloadnum() { return downloadnum;}

        public void setDownloadnum(String downloadnum) { this.downloadnum = downloadnum;}

        public String getDiscount() { return discount;}

        public void setDiscount(String discount) { this.discount = discount;}

        public List<String> getFuli() { return fuli;}

        public void setFuli(List<String> fuli) { this.fuli = fuli;}
    }
}
