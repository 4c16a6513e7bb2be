/*
 * Wraps a list of DataDTO entries. Each entry carries a game's id, name, two pictures, a
 * video_url, type and theme text, the counts downloadnum, comments, appreciation and sharenum as
 * Strings, a discount, a fuli list and an int is_appreciation. getData returns the stored list
 * itself, so changes made through it affect this bean.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class VideoBean {

    private List<DataDTO> data;

    public List<DataDTO> getData() { return data;}

    public void setData(List<DataDTO> data) { this.data = data;}

    public static class DataDTO {

        private String id;
        private String gamename;
        private String pic1;
        private String pic3;
        private String video_url;
        private String gametype;
        private String theme;
        /**
         * downloadnum and the other counts are text, so incrementing one means parsing, adding and
         * storing the new String; for example "9" parses to 9, becomes 10, and is stored back as
         * "10".
         */
        private String downloadnum;
        private String discount;
        private List<String> fuli;
        private String comments;
        private String appreciation;
        /**
         * is_appreciation is the only int in DataDTO and reads 0 until set; appreciation beside it
         * is a separate String, so updating one does not change the other.
         */
        private int is_appreciation;
        private String sharenum;

        public String getId() { return id;}

        public void setId(String id) { this.id = id;}

        public String getGamename() { return gamename;}

        public void setGamename(String gamename) { this.gamename = gamename;}

        public String getPic1() { return pic1;}

        public void setPic1(String pic1) { this.pic1 = pic1;}

        public String getPic3() { return pic3;}

        public void setPic3(String pic3) { this.pic3 = pic3;}

        public String getVideo_url() { return video_url;}

        public void setVideo_url(String video_url) { this.video_url = video_url;}

        public String getGametype() { return gametype;}

        public void setGametype(String gametype) { this.gametype = gametype;}

        public String getTheme() { return theme;}

        public void setTheme(String theme) { this.theme = theme;}

        public String getDownloadnum() { return downloadnum;}

        public void setDownloadnum(String downloadnum) { this.downloadnum = downloadnum;}

        public String getDiscount() { return discount;}

        public void setDiscount(String discount) { this.discount = discount;}

        public List<String> getFuli() { return fuli;}

        public void setFuli(List<String> fuli) { this.fuli = fuli;}

        public String getComments() { return comments;}

        public void setComments(String comments) { this.comments = comments;}

        public String getAppreciation() { return appreciation;}

        public void setAppreciation(String appreciation) { this.appreciation = appreciation;}

        public int getIs_appreciation() { return is_appreciation;}

        public void setIs_appreciation(int is_appreciation) { this.is_appreciation = is_appreciation;}

        public String getSharenum() { return sharenum;}

        public void setSharenum(String sharenum) { this.sharenum = sharenum;}
    }
}
