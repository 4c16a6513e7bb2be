/*
 * Comment data nested three levels. The top object holds a CDTO with total_page and a list of
 * comments, and each comment can carry its own list of reply entries. Every field is a string or a
 * list, except total_page and isgood, which are ints and read 0 when unset.
 */
package com.elmefen.btbox.bean;

import java.util.List;

/**
 * The comment list answer; it is read without a status check.
 */
public class CommentBean {

    /**
     * Null until set. Every path to the comments goes through it, so check it first.
     */
    private CDTO c;

    public CDTO getC() { return c;}

    public void setC(CDTO c) { this.c = c;}

    public static class CDTO {

        private List<ListsDTO> lists;
        /**
         * Primitive int, so 0 when unset.
         */
        private int total_page;

        public List<ListsDTO> getLists() { return lists;}

        public void setLists(List<ListsDTO> lists) { this.lists = lists;}

        public int getTotal_page() { return total_page;}

        public void setTotal_page(int total_page) { this.total_page = total_page;}

        public static class ListsDTO {

            private String id;
            private String full_name;
            private String avatar;
            private String content;
            private String createtime;
            private String good;
            /**
             * An int beside the good string: good is kept as text while isgood is numeric, so the
             * two are read through different types.
             */
            private int isgood;
            private String supermemberlevel;
            /**
             * Kept as a String. Nothing here ties it to the size of listscomments.
             */
            private String number_reply;
            /**
             * Null until set. The nested class is also named listscomments, so inside ListsDTO the
             * type name and the field name read alike.
             */
            private List<listscomments> listscomments;

            public String getId() { return id;}

            public void setId(String id) { this.id = id;}

            public String getFull_name() { return full_name;}

            public void setFull_name(String full_name) { this.full_name = full_name;}

            public String getAvatar() { return avatar;}

            public void setAvatar(String avatar) { this.avatar = avatar;}

            public String getContent() { return content;}

            public void setContent(String content) { this.content = content;}

            public String getCreatetime() { return createtime;}

            public void setCreatetime(String createtime) { this.createtime = createtime;}

            public String getGood() { return good;}

            public void setGood(String good) { this.good = good;}

            public int getIsgood() { return isgood;}

            public void setIsgood(int isgood) { this.isgood = isgood;}

            public String getSupermemberlevel() { return supermemberlevel;}

            public void setSupermemberlevel(String supermemberlevel) { this.supermemberlevel = supermemberlevel;}

            public String getNumber_reply() { return number_reply;}

            public void setNumber_reply(String number_reply) { this.number_reply = number_reply;}

            public List<listscomments> getListscomments() { return listscomments;}

            public void setListscomments(List<listscomments> listscomments) { this.listscomments = listscomments;}

            /**
             * Holds only full_name, content and avatar, a subset of the parent comment's fields,
             * with no id of its own.
             */
            public static class listscomments {

                private String full_name;
                private String content;
                private String avatar;

                public String getFull_name() { return full_name;}

                public void setFull_name(String full_name) { this.full_name = full_name;}

                public String getContent() { return content;}

                public void setContent(String content) { this.content = content;}

                public String getAvatar() { return avatar;}

                public void setAvatar(String avatar) { this.avatar = avatar;}
            }
        }
    }
}
