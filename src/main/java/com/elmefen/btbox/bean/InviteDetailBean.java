/*
 * One page of entries with the total page count; each entry holds d_name, type, paymoney and money
 * as strings.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class InviteDetailBean {

    private int total_page;
    private List<ListsDTO> lists;

    public int getTotal_page() { return total_page;}

    public void setTotal_page(int total_page) { this.total_page = total_page;}

    public List<ListsDTO> getLists() { return lists;}

    public void setLists(List<ListsDTO> lists) { this.lists = lists;}

    public static class ListsDTO {

        private String d_name;
        /**
         * type is a String, so branching on it means comparing text with equals.
         */
        private String type;
        /**
         * paymoney and money are both text, so adding or comparing amounts needs parsing first.
         */
        private String paymoney;
        private String money;

        public String getD_name() { return d_name;}

        public void setD_name(String d_name) { this.d_name = d_name;}

        public String getType() { return type;}

        public void setType(String type) { this.type = type;}

        public String getPaymoney() { return paymoney;}

        public void setPaymoney(String paymoney) { this.paymoney = paymoney;}

        public String getMoney() { return money;}

        public void setMoney(String money) { this.money = money;}
    }
}
