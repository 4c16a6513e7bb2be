/*
 * Carries one page of entries: an int page count and a list of ListDTO items. Getters and setters
 * store and return references as given, with no validation.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class MyCouponBean {

    /**
     * Defaults to 0 until set.
     */
    private int total_page;
    private List<ListDTO> list;

    public int getTotal_page() { return total_page;}

    public void setTotal_page(int total_page) { this.total_page = total_page;}

    public List<ListDTO> getList() { return list;}

    public void setList(List<ListDTO> list) { this.list = list;}

    /**
     * reduce_number and fit_number are Strings, so comparing them needs both parsed;
     * effective_start and effective_end are raw text with no check that start precedes end.
     */
    public static class ListDTO {

        private String gid;
        private String gamename;
        private String reduce_number;
        private String fit_number;
        private String effective_start;
        private String effective_end;

        public String getGid() { return gid;}

        public void setGid(String gid) { this.gid = gid;}

        public String getGamename() { return gamename;}

        public void setGamename(String gamename) { this.gamename = gamename;}

        public String getReduce_number() { return reduce_number;}

        public void setReduce_number(String reduce_number) { this.reduce_number = reduce_number;}

        public String getFit_number() { return fit_number;}

        public void setFit_number(String fit_number) { this.fit_number = fit_number;}

        public String getEffective_start() { return effective_start;}

        public void setEffective_start(String effective_start) { this.effective_start = effective_start;}

        public String getEffective_end() { return effective_end;}

        public void setEffective_end(String effective_end) { this.effective_end = effective_end;}
    }
}
