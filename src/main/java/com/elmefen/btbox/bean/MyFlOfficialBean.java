/*
 * Holds one page of entries: an int page count and a list of ListsDTO records, each with image,
 * title, date and an openurl String. Accessors store and return values unchanged.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class MyFlOfficialBean {

    private int total_page;
    private List<ListsDTO> lists;

    public int getTotal_page() { return total_page;}

    public void setTotal_page(int total_page) { this.total_page = total_page;}

    public List<ListsDTO> getLists() { return lists;}

    public void setLists(List<ListsDTO> lists) { this.lists = lists;}

    /**
     * openurl is plain text with no format check here, so a caller using it must handle null or
     * malformed values.
     */
    public static class ListsDTO {

        private String pic1;
        private String post_title;
        private String post_date;
        private String openurl;

        public String getPic1() { return pic1;}

        public void setPic1(String pic1) { this.pic1 = pic1;}

        public String getPost_title() { return post_title;}

        public void setPost_title(String post_title) { this.post_title = post_title;}

        public String getPost_date() { return post_date;}

        public void setPost_date(String post_date) { this.post_date = post_date;}

        public String getOpenurl() { return openurl;}

        public void setOpenurl(String openurl) { this.openurl = openurl;}
    }
}
