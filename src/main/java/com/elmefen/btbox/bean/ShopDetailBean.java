/*
 * Gathers the detail of one listing: a collected value as text, a GameinfoDTO with the game's id
 * and name, and a TransactionInfoDTO with the listing's fields and a list of picture strings. Each
 * getter returns the stored nested object itself, so edits made through it change this bean. All
 * three top-level fields stay null until set, so a caller reading gameinfo or transaction_info on
 * a fresh instance gets null.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class ShopDetailBean {

    /**
     * collected is a String, not a boolean, so a check against it is a text comparison.
     */
    private String collected;
    private GameinfoDTO gameinfo;
    private TransactionInfoDTO transaction_info;

    public String getCollected() { return collected;}

    public void setCollected(String collected) { this.collected = collected;}

    public GameinfoDTO getGameinfo() { return gameinfo;}

    public void setGameinfo(GameinfoDTO gameinfo) { this.gameinfo = gameinfo;}

    public TransactionInfoDTO getTransaction_info() { return transaction_info;}

    public void setTransaction_info(TransactionInfoDTO transaction_info) { this.transaction_info = transaction_info;}

    /**
     * GameinfoDTO holds only id and gamename, and its gamename is separate from the one in
     * TransactionInfoDTO, so the two need not agree.
     */
    public static class GameinfoDTO {

        private String id;
        private String gamename;

        public String getId() { return id;}

        public void setId(String id) { this.id = id;}

        public String getGamename() { return gamename;}

        public void setGamename(String gamename) { this.gamename = gamename;}
    }

    /**
     * TransactionInfoDTO keeps every scalar as a String, including prices and day, so callers
     * parse them before any arithmetic or numeric comparison.
     */
    public static class TransactionInfoDTO {

        private String gid;
        private String gamename;
        private String title;
        private String describe;
        private String prices;
        private String hint;
        private String nickname;
        private String day;
        private String gathering;
        private String server;
        private String secondary_code;
        private String status;
        /**
         * originator_id and xiaohao_id are distinct identifiers stored side by side, and neither
         * is checked against the other.
         */
        private String originator_id;
        private String xiaohao_id;
        /**
         * pic is a list of strings returned by reference; null means it was never set.
         */
        private List<String> pic;

        public String getGid() { return gid;}

        public void setGid(String gid) { this.gid = gid;}

        public String getGamename() { return gamename;}

        public void setGamename(String gamename) { this.gamename = gamename;}

        public String getTitle() { return title;}

        public void setTitle(String title) { this.title = title;}

        public String getDescribe() { return describe;}

        public void setDescribe(String describe) { this.describe = describe;}

        public String getPrices() { return prices;}

        public void setPrices(String prices) { this.prices = prices;}

        public String getHint() { return hint;}

        public void setHint(String hint) { this.hint = hint;}

        public String getNickname() { return nickname;}

        public void setNickname(String nickname) { this.nickname = nickname;}

        public String getDay() { return day;}

        public void setDay(String day) { this.day = day;}

        public String getGathering() { return gathering;}

        public void setGathering(String gathering) { this.gathering = gathering;}

        public String getServer() { return server;}

        public void setServer(String server) { this.server = server;}

        public String getSecondary_code() { return secondary_code;}

        public void setSecondary_code(String secondary_code) { this.secondary_code = secondary_code;}

        public String getStatus() { return status;}

        public void setStatus(String status) { this.status = status;}

        public String getOriginator_id() { return originator_id;}

        public void setOriginator_id(String originator_id) { this.originator_id = originator_id;}

        public String getXiaohao_id() { return xiaohao_id;}

        public void setXiaohao_id(String xiaohao_id) { this.xiaohao_id = xiaohao_id;}

        public List<String> getPic() { return pic;}

        public void setPic(List<String> pic) { this.pic = pic;}
    }
}
