/*
 * Carries one page of entries: an int page count and a list of ListsDTO items, each with title,
 * content, send time and three type-related Strings. Accessors pass references straight through
 * with no copies or checks.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class MsgBean {

    /**
     * Reads 0 until set, so an unset count looks the same as a real zero.
     */
    private int total_page;
    private List<ListsDTO> lists;

    public int getTotal_page() { return total_page;}

    public void setTotal_page(int total_page) { this.total_page = total_page;}

    public List<ListsDTO> getLists() { return lists;}

    public void setLists(List<ListsDTO> lists) { this.lists = lists;}

    /**
     * Every field is a String left null until its setter runs, and msg_type, more_type and
     * more_value are not interpreted here.
     */
    public static class ListsDTO {

        private String title;
        private String content;
        private String send_time;
        private String msg_type;
        private String more_type;
        private String more_value;

        public String getTitle() { return title;}

        public void setTitle(String title) { this.title = title;}

        public String getContent() { return content;}

        public void setContent(String content) { this.content = content;}

        public String getSend_time() { return send_time;}

        public void setSend_time(String send_time) { this.send_time = send_time;}

        public String getMsg_type() { return msg_type;}

        public void setMsg_type(String msg_type) { this.msg_type = msg_type;}

        public String getMore_type() { return more_type;}

        public void setMore_type(String more_type) { this.more_type = more_type;}

        public String getMore_value() { return more_value;}

        public void setMore_value(String more_value) { this.more_value = more_value;}
    }
}
