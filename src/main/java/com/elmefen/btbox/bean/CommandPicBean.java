/*
 * Wraps a single ads object whose title, cover, link and status are all strings.
 */
package com.elmefen.btbox.bean;

public class CommandPicBean {

    /**
     * Null until set, so check getAds() before reading any field.
     */
    private AdsDTO ads;

    public AdsDTO getAds() { return ads;}

    public void setAds(AdsDTO ads) { this.ads = ads;}

    public static class AdsDTO {

        private String title;
        private String cover;
        private String link;
        /**
         * A String rather than a flag, so callers must compare its text to decide anything.
         */
        private String status;

        public String getTitle() { return title;}

        public void setTitle(String title) { this.title = title;}

        public String getCover() { return cover;}

        public void setCover(String cover) { this.cover = cover;}

        public String getLink() { return link;}

        public void setLink(String link) { this.link = link;}

        public String getStatus() { return status;}

        public void setStatus(String status) { this.status = status;}
    }
}
