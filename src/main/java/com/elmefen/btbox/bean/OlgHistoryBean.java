/*
 * Holds one page of entries plus a page count held as a String, unlike OlgDetailOldBean where it
 * is an int. Each ListDTO entry carries nine Strings covering ids, prize fields, status, counts
 * and a time.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class OlgHistoryBean {

    /**
     * Paging code must parse it: Integer.parseInt("3") gives 3, while null or non-digit text
     * throws NumberFormatException.
     */
    private String total_page;
    private List<ListDTO> list;

    public String getTotal_page() { return total_page;}

    public void setTotal_page(String total_page) { this.total_page = total_page;}

    public List<ListDTO> getList() { return list;}

    public void setList(List<ListDTO> list) { this.list = list;}

    public static class ListDTO {

        private String pool_aid;
        private String prize_number;
        private String prize_title;
        /**
         * status and status_name are stored independently; setting one does not update the other.
         */
        private String status;
        private String status_name;
        /**
         * user_count, pool_capacity and buy_number are all text; comparing user_count with
         * pool_capacity needs both parsed, since as Strings "100" sorts before "99".
         */
        private String user_count;
        private String pool_capacity;
        private String buy_number;
        private String luck_time;

        public String getPool_aid() { return pool_aid;}

        public void setPool_aid(String pool_aid) { this.pool_aid = pool_aid;}

        public String getPrize_number() { return prize_number;}

        public void setPrize_number(String prize_number) { this.prize_number = prize_number;}

        public String getPrize_title() { return prize_title;}

        public void setPrize_title(String prize_title) { this.prize_title = prize_title;}

        public String getStatus() { return status;}

        public void setStatus(String status) { this.status = status;}

        public String getStatus_name() { return status_name;}

        public void setStatus_name(String status_name) { this.status_name = status_name;}

        public String getUser_count() { return user_count;}

        public void setUser_count(String user_count) { this.user_count = user_count;}

        public String getPool_capacity() { return pool_capacity;}

        public void setPool_capacity(String pool_capacity) { this.pool_capacity = pool_capacity;}

        public String getBuy_number() { return buy_number;}

        public void setBuy_number(String buy_number) { this.buy_number = buy_number;}

        public String getLuck_time() { return luck_time;}

        public void setLuck_time(String luck_time) { this.luck_time = luck_time;}
    }
}
