/*
 * One page of records, each a number and a time string, together with the total page count.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class GoldRecordBean {

    private int total_page;
    /**
     * This field is named list, not lists as in the other paged beans, so its getter is getList.
     */
    private List<ListDTO> list;

    public int getTotal_page() { return total_page;}

    public void setTotal_page(int total_page) { this.total_page = total_page;}

    public List<ListDTO> getList() { return list;}

    public void setList(List<ListDTO> list) { this.list = list;}

    public static class ListDTO {

        private String number;
        private String time;

        public String getNumber() { return number;}

        public void setNumber(String number) { this.number = number;}

        public String getTime() { return time;}

        public void setTime(String time) { this.time = time;}
    }
}
