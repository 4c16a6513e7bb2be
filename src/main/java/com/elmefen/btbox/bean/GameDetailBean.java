/*
 * Holds the full detail record for one game: descriptive text, image and video strings, a list of
 * strings, a list of photo URLs and two int values. Values only pass through getters and setters.
 * The ints status and collected default to 0, and every other field defaults to null, so callers
 * must check strings and lists before use.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class GameDetailBean {

    private String gamename;
    /**
     * An int, unlike most fields here; it reads 0 both when unset and when set to 0, so this bean
     * cannot tell those two cases apart.
     */
    private int status;
    private String pic1;
    private List<String> fuli;
    private String content;
    private String vip;
    private String apkname;
    private String gamesize;
    private String downloadnum;
    private String gametype;
    /**
     * commentsnum, downloadnum and gamesize are text, so counting or sorting by them needs parsing
     * in the caller.
     */
    private String commentsnum;
    private String discount;
    private String typeword;
    /**
     * Each photo is wrapped in a PhotoDTO that holds a single url, so reading the URLs means
     * mapping over the list and calling getUrl on each item.
     */
    private List<PhotoDTO> photo;
    private String pic3;
    private String video_url;
    private String box_content;
    private String gamenotice;
    /**
     * Kept as an int, so changing it locally means calling setCollected with the new number; no
     * other field changes with it.
     */
    private int collected;

    public String getGamename() { return gamename;}

    public void setGamename(String gamename) { this.gamename = gamename;}

    public int getStatus() { return status;}

    public void setStatus(int status) { this.status = status;}

    public String getPic1() { return pic1;}

    public void setPic1(String pic1) { this.pic1 = pic1;}

    public List<String> getFuli() { return fuli;}

    public void setFuli(List<String> fuli) { this.fuli = fuli;}

    public String getContent() { return content;}

    public void setContent(String content) { this.content = content;}

    public String getVip() { return vip;}

    public void setVip(String vip) { this.vip = vip;}

    public String getApkname() { return apkname;}

    public void setApkname(String apkname) { this.apkname = apkname;}

    public String getGamesize() { return gamesize;}

    public void setGamesize(String gamesize) { this.gamesize = gamesize;}

    public String getDownloadnum() { return downloadnum;}

    public void setDownloadnum(String downloadnum) { this.downloadnum = downloadnum;}

    public String getGametype() { return gametype;}

    public void setGametype(String gametype) { this.gametype = gametype;}

    public String getCommentsnum() { return commentsnum;}

    public void setCommentsnum(String commentsnum) { this.commentsnum = commentsnum;}

    public String getDiscount() { return discount;}

    public void setDiscount(String discount) { this.discount = discount;}

    public String getTypeword() { return typeword;}

    public void setTypeword(String typeword) { this.typeword = typeword;}

    public List<PhotoDTO> getPhoto() { return photo;}

    public void setPhoto(List<PhotoDTO> photo) { this.photo = photo;}

    public String getPic3() { return pic3;}

    public void setPic3(String pic3) { this.pic3 = pic3;}

    public String getVideo_url() { return video_url;}

    public void setVideo_url(String video_url) { this.video_url = video_url;}

    public String getBox_content() { return box_content;}

    public void setBox_content(String box_content) { this.box_content = box_content;}

    public String getGamenotice() { return gamenotice;}

    public void setGamenotice(String gamenotice) { this.gamenotice = gamenotice;}

    public int getCollected() { return collected;}

    public void setCollected(int collected) { this.collected = collected;}

    /**
     * Wraps one photo URL string, which is null until set.
     */
    public static class PhotoDTO {

        private String url;

        public String getUrl() { return url;}

        public void setUrl(String url) { this.url = url;}
    }
}
