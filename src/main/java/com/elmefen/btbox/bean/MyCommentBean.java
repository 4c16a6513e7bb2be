/*
 * Holds two counts kept as text plus a list of ListsDTO entries, each with ids, image, game name,
 * content and two more counts. Getters and setters pass values straight through, so the list
 * returned is the one stored, not a copy.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class MyCommentBean {

    /**
     * Both top-level counts are Strings; parse before comparing or adding, since as text "10"
     * sorts before "9".
     */
    private String comment_num;
    private String good_num;
    private List<ListsDTO> lists;

    public String getComment_num() { return comment_num;}

    public void setComment_num(String comment_num) { this.comment_num = comment_num;}

    public String getGood_num() { return good_num;}

    public void setGood_num(String good_num) { this.good_num = good_num;}

    public List<ListsDTO> getLists() { return lists;}

    public void setLists(List<ListsDTO> lists) { this.lists = lists;}

    /**
     * id and post_id are separate fields, and goods_number and comments_number are also text that
     * stays null until set.
     */
    public static class ListsDTO {

        private String id;
        private String post_id;
        private String pic1;
        private String gamename;
        private String content;
        private String goods_number;
        private String comments_number;

        public String getId() { return id;}

        public void setId(String id) { this.id = id;}

        public String getPost_id() { return post_id;}

        public void setPost_id(String post_id) { this.post_id = post_id;}

        public String getPic1() { return pic1;}

        public void setPic1(String pic1) { this.pic1 = pic1;}

        public String getGamename() { return gamename;}

        public void setGamename(String gamename) { this.gamename = gamename;}

        public String getContent() { return content;}

        public void setContent(String content) { this.content = content;}

        public String getGoods_number() { return goods_number;}

        public void setGoods_number(String goods_number) { this.goods_number = goods_number;}

        public String getComments_number() { return comments_number;}

        public void setComments_number(String comments_number) { this.comments_number = comments_number;}
    }
}
