/*
 * Has the same top_three shape as ClassificationGoodBean, but its games come as one flat list
 * instead of being grouped under theme names. ListDTO entries add gametype, theme, gamesize,
 * discount and a fuli string list, but have no pic3.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class ClassificationGoodBean2 {

    /**
     * Null until set and separate from top_three; nothing here removes a game that appears in
     * both.
     */
    private List<ListDTO> list;
    private List<TopThreeDTO> top_three;

    public List<ListDTO> getList() { return list;}

    public void setList(List<ListDTO> list) { this.list = list;}

    public List<TopThreeDTO> getTop_three() { return top_three;}

    public void setTop_three(List<TopThreeDTO> top_three) { this.top_three = top_three;}

    /**
     * Differs from TopThreeDTO by lacking pic3 and adding fuli.
     */
    public static class ListDTO {

        private String id;
        private String pic1;
        private String gamename;
        private String gametype;
        private String theme;
        private String gamesize;
        private String discount;
        /**
         * Each entry is a plain string. The list can be null, empty or hold duplicates, since
         * nothing checks it.
         */
        private List<String> fuli;

        public String getId() { return id;}

        public void setId(String id) { this.id = id;}

        public String getPic1() { return pic1;}

        public void setPic1(String pic1) { this.pic1 = pic1;}

        public String getGamename() { return gamename;}

        public void setGamename(String gamename) { this.gamename = gamename;}

        public String getGametype() { return gametype;}

        public void setGametype(String gametype) { this.gametype = gametype;}

        public String getTheme() { return theme;}

        public void setTheme(String theme) { this.theme = theme;}

        public String getGamesize() { return gamesize;}

        public void setGamesize(String gamesize) { this.gamesize = gamesize;}

        public String getDiscount() { return discount;}

        public void setDiscount(String discount) { this.discount = discount;}

        public List<String> getFuli() { return fuli;}

        public void setFuli(List<String> fuli) { this.fuli = fuli;}
    }

    /**
     * Matches ClassificationGoodBean.TopThreeDTO field for field yet is a separate type, so a
     * value of one cannot be used as the other without copying.
     */
    public static class TopThreeDTO {

        private String id;
        private String pic1;
        private String pic3;
        private String gamename;
        private String gametype;
        private String theme;
        private String gamesize;
        /**
         * A String like every other field here, so comparing discounts needs parsing first.
         */
        private String discount;

        public String getId() { return id;}

        public void setId(String id) { this.id = id;}

        public String getPic1() { return pic1;}

        public void setPic1(String pic1) { this.pic1 = pic1;}

        public String getPic3() { return pic3;}

        public void setPic3(String pic3) { this.pic3 = pic3;}

        public String getGamename() { return gamename;}

        public void setGamename(String gamename) { this.gamename = gamename;}

        public String getGametype() { return gametype;}

        public void setGametype(String gametype) { this.gametype = gametype;}

        public String getTheme() { return theme;}

        public void setTheme(String theme) { this.theme = theme;}

        public String getGamesize() { return gamesize;}

        public void setGamesize(String gamesize) { this.gamesize = gamesize;}

        public String getDiscount() { return discount;}

        public void setDiscount(String discount) { this.discount = discount;}
    }
}
