/*
 * Groups two independent lists, update_games and your_like, each of its own record type; setting
 * one leaves the other untouched. Both are null until set, and getters return the stored list
 * itself.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class MyDownloadBean {

    private List<UpdateGamesDTO> update_games;
    private List<YourLikeDTO> your_like;

    public List<UpdateGamesDTO> getUpdate_games() { return update_games;}

    public void setUpdate_games(List<UpdateGamesDTO> update_games) { this.update_games = update_games;}

    public List<YourLikeDTO> getYour_like() { return your_like;}

    public void setYour_like(List<YourLikeDTO> your_like) { this.your_like = your_like;}

    /**
     * Carries only an image reference and a game name, with no id, unlike YourLikeDTO.
     */
    public static class UpdateGamesDTO {

        private String pic1;
        private String gamename;

        public String getPic1() { return pic1;}

        public void setPic1(String pic1) { this.pic1 = pic1;}

        public String getGamename() { return gamename;}

        public void setGamename(String gamename) { this.gamename = gamename;}
    }

    /**
     * Adds an id String to the same image and name fields, all null until set.
     */
    public static class YourLikeDTO {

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
