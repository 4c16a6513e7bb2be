/*
 * Plain holder for an account's nickname, allsum and price strings, plus a nested object that
 * carries a game name; it has only getters and setters.
 */
package com.elmefen.btbox.bean;

public class AccountDetailBean {

    private String nickname;
    private String allsum;
    private String price;
    /**
     * Null until set, so getGameinfo().getGamename() needs a null check first.
     */
    private GameinfoDTO gameinfo;

    public String getNickname() { return nickname;}

    public void setNickname(String nickname) { this.nickname = nickname;}

    public String getAllsum() { return allsum;}

    public void setAllsum(String allsum) { this.allsum = allsum;}

    public String getPrice() { return price;}

    public void setPrice(String price) { this.price = price;}

    public GameinfoDTO getGameinfo() { return gameinfo;}

    public void setGameinfo(GameinfoDTO gameinfo) { this.gameinfo = gameinfo;}

    public static class GameinfoDTO {

        private String gamename;

        public String getGamename() { return gamename;}

        public void setGamename(String gamename) { this.gamename = gamename;}
    }
}
