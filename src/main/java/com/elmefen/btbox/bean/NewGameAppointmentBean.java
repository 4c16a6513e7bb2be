/*
 * Groups a list of ListDTO entries under one time String. The outer time and each entry's own time
 * are separate fields, so an entry can carry a value different from its group. Accessors store and
 * return references without copying.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class NewGameAppointmentBean {

    /**
     * Group-level time, kept as text and never parsed here.
     */
    private String time;
    private List<ListDTO> list;

    public String getTime() { return time;}

    public void setTime(String time) { this.time = time;}

    public List<ListDTO> getList() { return list;}

    public void setList(List<ListDTO> list) { this.list = list;}

    /**
     * Nine Strings, a List of Strings named fuli and an int status that reads 0 until set; num is
     * text, so numeric comparisons need parsing.
     */
    public static class ListDTO {

        private String gid;
        private String gamename;
        private String gametype;
        private String theme;
        private String gamesize;
        private String num;
        private String pic1;
        /**
         * Stored by reference; may be null or empty, so callers showing its items should check
         * both.
         */
        private List<String> fuli;
        private int status;
        private String up_time;
        private String time;

        public String getGid() { return gid;}

        public void setGid(String gid) { this.gid = gid;}

        public String getGamename() { return gamename;}

        public void setGamename(String gamename) { this.gamename = gamename;}

        public String getGametype() { return gametype;}

        public void setGametype(String gametype) { this.gametype = gametype;}

        public String getTheme() { return theme;}

        public void setTheme(String theme) { this.theme = theme;}

        public String getGamesize() { return gamesize;}

        public void setGamesize(String gamesize) { this.gamesize = gamesize;}

        public String getNum() { return num;}

        public void setNum(String num) { this.num = num;}

        public String getPic1() { return pic1;}

        public void setPic1(String pic1) { this.pic1 = pic1;}

        public List<String> getFuli() { return fuli;}

        public void setFuli(List<String> fuli) { this.fuli = fuli;}

        public int getStatus() { return status;}

        public void setStatus(int status) { this.status = status;}

        public String getUp_time() { return up_time;}

        public void setUp_time(String up_time) { this.up_time = up_time;}

        public String getTime() { return time;}

        public void setTime(String time) { this.time = time;}
    }
}
