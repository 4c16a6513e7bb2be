package com.elmefen.btbox.bean;

import java.util.List;

public class MyCommentBean {

    private String comment_num;
    private String good_num;
    private List<ListsDTO> lists;

    public String getComment_num() { return comment_num;}

    public void setComment_num(String comment_num) { this.comment_num = comment_num;}

    public String getGood_num() { return good_num;}

    public void setGood_num(String good_num) { this.good_num = good_num;}

    public List<ListsDTO> getLists() { return lists;}

    public void setLists(List<ListsDTO> lists) { this.lists = lists;}

    public static class ListsDTO {

        private String id;
        private String post_id;
        private String goods_number;

        public String getId() { return id;}

        public void setId(String id) { this.id = id;}

        public String getPost_id() { return post_id;}

        public void setPost_id(String post_id) { this.post_id = post_id;}

        public String getGoods_number() { return goods_number;}

        public void setGoods_number(String goods_number) { this.goods_number = goods_number;}
    }
}
