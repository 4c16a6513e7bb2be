/*
 * Carries one page of listing results. total_page gives the page count, and list holds ListDTO
 * rows, each with an order id, title, add time, a status value beside its display text status_str,
 * and an open_url, all kept as strings.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class WorkOrderSearchBean {

    /**
     * This is an int, so it reads 0 until set rather than null.
     */
    private int total_page;
    private List<ListDTO> list;

    public int getTotal_page() { return total_page;}

    public void setTotal_page(int total_page) { this.total_page = total_page;}

    public List<ListDTO> getList() { return list;}

    public void setList(List<ListDTO> list) { this.list = list;}

    public static class ListDTO {

        private String order_id;
        private String title;
        private String add_time;
        /**
         * status and status_str are stored independently, and nothing here keeps them consistent.
         */
        private String status;
        private String status_str;
        private String open_url;

        public String getOrder_id() { return order_id;}

        public void setOrder_id(String order_id) { this.order_id = order_id;}

        public String getTitle() { return title;}

        public void setTitle(String title) { this.title = title;}

        public String getAdd_time() { return add_time;}

        public void setAdd_time(String add_time) { this.add_time = add_time;}

        public String getStatus() { return status;}

        public void setStatus(String status) { this.status = status;}

        public String getStatus_str() { return status_str;}

        public void setStatus_str(String status_str) { this.status_str = status_str;}

        public String getOpen_url() { return open_url;}

        public void setOpen_url(String open_url) { this.open_url = open_url;}
    }
}
