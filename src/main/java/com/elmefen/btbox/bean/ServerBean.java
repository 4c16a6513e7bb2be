/*
 * Pairs an int total_page, which reads 0 until set, with a list of ListDTO items. Each item names
 * a game and holds its picture, a server name, start_time, servestop and a fuli list of strings.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class ServerBean {

    private int total_page;
    private List<ListDTO> list;

    public int getTotal_page() { return total_page;}

    public void setTotal_page(int total_page) { this.total_page = total_page;}

    public List<ListDTO> getList() { return list;}

    public void setList(List<ListDTO> list) { this.list = list;}

    public static class ListDTO {

        private String gid;
        private String pic;
        private String gamename;
        private String servername;
        /**
         * start_time and servestop are plain text and this class does no date parsing, so any
         * ordering by time is left to callers.
         */
        private String start_time;
        private String servestop;
        /**
         * fuli is null until set, and null and an empty list stay distinct here.
         */
        private List<String> fuli;

        public String getGid() { return gid;}

        public void setGid(String gid) { this.gid = gid;}

        public String getPic() { return pic;}

        public void setPic(String pic) { this.pic = pic;}

        public String getGamename() { return gamename;}

        public void setGamename(String gamename) { this.gamename = gamename;}

        public String getServername() { return servername;}

        public void setServername(String servername) { this.servername = servername;}

        public String getStart_time() { return start_time;}

        public void setStart_time(String start_time) { this.start_time = start_time;}

        public String getServestop() { return servestop;}

        public void setServestop(String servestop) { this.servestop = servestop;}

        public List<String> getFuli() { return fuli;}

        public void setFuli(List<String> fuli) { this.fuli = fuli;}
    }
}
