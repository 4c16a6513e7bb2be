/*
 * One page of game entries: total_page with the entries on this page, each holding text fields, a
 * list of strings and a list of DeductionsDTO pairs. Values only pass through getters and setters,
 * with no computation or checks. Every object field stays null until it is set, and total_page
 * stays 0.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class CouponFreeListBean {

    /**
     * An int, unlike the text fields beside it, so it reads 0 when the value was never set.
     */
    private int total_page;
    private List<ListsDTO> lists;

    public int getTotal_page() { return total_page;}

    public void setTotal_page(int total_page) { this.total_page = total_page;}

    public List<ListsDTO> getLists() { return lists;}

    public void setLists(List<ListsDTO> lists) { this.lists = lists;}

    public static class ListsDTO {

        private String id;
        private String pic1;
        private String gamename;
        private String gamesize;
        private String downloadnum;
        private List<String> fuli;
        /**
         * Null until set, so callers must check it before iterating; each pair holds reduce_number
         * and fit_number as text, so comparing or subtracting them needs parsing first.
         */
        private List<DeductionsDTO> deductions;

        public String getId() { return id;}

        public void setId(String id) { this.id = id;}

        public String getPic1() { return pic1;}

        public void setPic1(String pic1) { this.pic1 = pic1;}

        public String getGamename() { return gamename;}

        public void setGamename(String gamename) { this.gamename = gamename;}

        public String getGamesize() { return gamesize;}

        public void setGamesize(String gamesize) { this.gamesize = gamesize;}

        public String getDownloadnum() { return downloadnum;}

        public void setDownloadnum(String downloadnum) { this.downloadnum = downloadnum;}

        public List<String> getFuli() { return fuli;}

        public void setFuli(List<String> fuli) { this.fuli = fuli;}

        public List<DeductionsDTO> getDeductions() { return deductions;}

        public void setDeductions(List<DeductionsDTO> deductions) { this.deductions = deductions;}

        public static class DeductionsDTO {

            private String reduce_number;
            private String fit_number;

            public String getReduce_number() { return reduce_number;}

            public void setReduce_number(String reduce_number) { this.reduce_number = reduce_number;}

            public String getFit_number() { return fit_number;}

            public void setFit_number(String fit_number) { this.fit_number = fit_number;}
        }
    }
}
