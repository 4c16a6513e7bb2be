/*
 * One page of entries with the total page count; each entry carries only d_name and create_time.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class InvitePersonBean {

    private int total_page;
    private List<ListsDTO> lists;

    public int getTotal_page() { return total_page;}

    public void setTotal_page(int total_page) { this.total_page = total_page;}

    public List<ListsDTO> getLists() { return lists;}

    public void setLists(List<ListsDTO> lists) { this.lists = lists;}

    public static class ListsDTO {

        private String d_name;
        /**
         * create_time is plain text, so any date formatting or sorting must parse it first.
         */
        private String create_time;

        public String getD_name() { return d_name;}

        public void setD_name(String d_name) { this.d_name = d_name;}

        public String getCreate_time() { return create_time;}

        public void setCreate_time(String create_time) { this.create_time = create_time;}
    }
}
