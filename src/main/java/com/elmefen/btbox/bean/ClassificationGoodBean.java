/*
 * Nests games two levels deep. data holds named themes, each with its own game_list of id, pic1
 * and gamename, while top_three holds a separate list of richer game entries. All values are
 * strings or lists, and nothing links the two lists.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class ClassificationGoodBean {

    /**
     * Null until set, and each theme's game_list can be null too, so both levels need a check.
     */
    private List<DataDTO> data;
    /**
     * Nothing limits this list to three entries; its length is whatever was set.
     */
    private List<TopThreeDTO> top_three;

    public List<DataDTO> getData() { return data;}

    public void setData(List<DataDTO> data) { this.data = data;}

    public List<TopThreeDTO> getTop_three() { return top_three;}

    public void setTop_three(List<TopThreeDTO> top_three) { this.top_three = top_three;}

    /**
     * A theme_name header followed by that theme's games.
     */
    public static class DataDTO {

        private String theme_name;
        private List<GameListDTO> game_list;

        public String getTheme_name() { return theme_name;}

        public void setTheme_name(String theme_name) { this.theme_name = theme_name;}

        public List<GameListDTO> getGame_list() { return game_list;}

        public void setGame_list(List<GameListDTO> game_list) { this.game_list = game_list;}

        /**
         * Carries only id, pic1 and gamename, a subset of the fields TopThreeDTO has.
         */
        public static class GameListDTO {

            private String id;
            private String pic1;
            private String gamename;

            public String getId() { return id;}

            public void setId(String id) { this.id = id;}

            public String getPic1() { return pic1;}

            public void setPic1(String pic1) { this.pic1 = pic1;}

            public String getGamename() { return gamename;}

            public void setGamename(String gamename) { this.gamename = gamename;}
        }
    }

    /**
     * Adds pic3, gametype, theme, gamesize and discount to the fields GameListDTO has.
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
         * Kept as a String, so it must be parsed before any arithmetic.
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
