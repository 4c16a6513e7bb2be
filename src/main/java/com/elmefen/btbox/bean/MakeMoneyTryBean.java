/*
 * Holds a page count kept as text and a two-level list of AaDTO records, so callers index first
 * into an inner list and then into a record. Getters return the stored references and setters
 * store them without copying or checks, so null stays null and edits through a returned list show
 * in the bean.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class MakeMoneyTryBean {

    /**
     * Kept as a String, so paging arithmetic must parse it first and cope with null or non-digit
     * text.
     */
    private String totalPage;
    private List<List<AaDTO>> aa;

    public String getTotalPage() { return totalPage;}

    public void setTotalPage(String totalPage) { this.totalPage = totalPage;}

    public List<List<AaDTO>> getAa() { return aa;}

    public void setAa(List<List<AaDTO>> aa) { this.aa = aa;}

    /**
     * Every field is a String that stays null until set, including score, level and finished,
     * which callers must parse if they need numbers or flags.
     */
    public static class AaDTO {

        private String tid;
        private String gameid;
        private String pic;
        private String gamename;
        private String score;
        private String timeString;
        private String level;
        private String discount;
        private String finished;

        public String getTid() { return tid;}

        public void setTid(String tid) { this.tid = tid;}

        public String getGameid() { return gameid;}

        public void setGameid(String gameid) { this.gameid = gameid;}

        public String getPic() { return pic;}

        public void setPic(String pic) { this.pic = pic;}

        public String getGamename() { return gamename;}

        public void setGamename(String gamename) { this.gamename = gamename;}

        public String getScore() { return score;}

        public void setScore(String score) { this.score = score;}

        public String getTimeString() { return timeString;}

        public void setTimeString(String timeString) { this.timeString = timeString;}

        public String getLevel() { return level;}

        public void setLevel(String level) { this.level = level;}

        public String getDiscount() { return discount;}

        public void setDiscount(String discount) { this.discount = discount;}

        public String getFinished() { return finished;}

        public void setFinished(String finished) { this.finished = finished;}
    }
}
