/*
 * Holds a list c of CDTO options and a list gz of strings. Each CDTO carries card_name, two jinbi
 * values, price and days as text, plus a select flag.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class SpecialCardListBean {

    private List<CDTO> c;
    private List<String> gz;

    public List<CDTO> getC() { return c;}

    public void setC(List<CDTO> c) { this.c = c;}

    public List<String> getGz() { return gz;}

    public void setGz(List<String> gz) { this.gz = gz;}

    public static class CDTO {

        private String card_name;
        private String first_jinbi;
        private String second_jinbi;
        private String price;
        private String days;
        /**
         * select is the only boolean in CDTO and starts false, so an option reads as unselected
         * until setSelect(true) is called on it.
         */
        private boolean select;

        public String getCard_name() { return card_name;}

        public void setCard_name(String card_name) { this.card_name = card_name;}

        public String getFirst_jinbi() { return first_jinbi;}

        public void setFirst_jinbi(String first_jinbi) { this.first_jinbi = first_jinbi;}

        public String getSecond_jinbi() { return second_jinbi;}

        public void setSecond_jinbi(String second_jinbi) { this.second_jinbi = second_jinbi;}

        public String getPrice() { return price;}

        public void setPrice(String price) { this.price = price;}

        public String getDays() { return days;}

        public void setDays(String days) { this.days = days;}

        /**
         * isSelect and getSelect both return the same field, so either accessor name reads the
         * same value.
         */
        public boolean isSelect() { return select;}

        public boolean getSelect() { return select;}

        public void setSelect(boolean select) { this.select = select;}
    }
}
