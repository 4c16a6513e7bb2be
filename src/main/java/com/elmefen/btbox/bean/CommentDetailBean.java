/*
 * Model for one page of a discussion: a leading entry in main, the rows below it in lists, and the
 * paging counters now_page and total_page. Under Gson's default name-based mapping each field
 * binds to the JSON key with its exact spelling. Absent int fields stay 0, while absent strings,
 * objects and lists stay null. ListsDTO and MainDTO each declare their own DataflagDTO with the
 * same four int fields. These are distinct types and cannot be assigned to each other.
 */
package com.elmefen.btbox.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @FileName: com.elmefen.btbox.bean.CommentDetailBean.java
 */
public class CommentDetailBean {

    /**
     * Kept as a string rather than a boolean, so checks against it must compare text, and it stays
     * null when the key is absent.
     */
    private String isgame;
    /**
     * Null, not an empty list, when the key is absent, so check it before iterating or taking its
     * size.
     */
    private List<ListsDTO> lists;
    private MainDTO main;
    /**
     * Plain ints, so a missing key reads 0; a total_page of 0 can mean the key was never sent
     * rather than an empty result.
     */
    private int now_page;
    private int total_page;

    public String getIsgame() {
        return isgame;
    }

    public List<ListsDTO> getLists() {
        return lists;
    }

    public MainDTO getMain() {
        return main;
    }

    public int getNow_page() {
        return now_page;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setIsgame(String isgame) {
        this.isgame = isgame;
    }

    public void setLists(List<ListsDTO> lists) {
        this.lists = lists;
    }

    public void setMain(MainDTO main) {
        this.main = main;
    }

    public void setNow_page(int now_page) {
        this.now_page = now_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    /**
     * One row of lists; unlike MainDTO it carries isgood and lastid and has no pic or post_id.
     */
    public static class ListsDTO {

        private String avatar;
        private String content;
        private String createtime;
        private DataflagDTO dataflag;
        private String full_name;
        private String good;
        private String id;
        /**
         * An int, so a missing key reads 0, while the string good beside it stays null in the same
         * case.
         */
        private int isgood;
        private String lastid;
        /**
         * Counts and scores arrive as strings, so arithmetic needs parsing first, and parsing a
         * null or non-numeric value throws.
         */
        private String number_reply;
        private String score;
        /**
         * Binds the JSON key "super", which is a reserved word in Java, to superX. Renaming the
         * Java field is harmless, but changing the annotation value breaks the binding.
         */
        @SerializedName("super")
        private int superX;
        private String uid;

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public DataflagDTO getDataflag() {
            return dataflag;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getGood() {
            return good;
        }

        public String getId() {
            return id;
        }

        public int getIsgood() {
            return isgood;
        }

        public String getLastid() {
            return lastid;
        }

        public String getNumber_reply() {
            return number_reply;
        }

        public String getScore() {
            return score;
        }

        public int getSuperX() {
            return superX;
        }

        public String getUid() {
            return uid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setDataflag(DataflagDTO dataflag) {
            this.dataflag = dataflag;
        }

        public void setFull_name(String full_name) {
            this.full_name = full_name;
        }

        public void setGood(String good) {
            this.good = good;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsgood(int isgood) {
            this.isgood = isgood;
        }

        public void setLastid(String lastid) {
            this.lastid = lastid;
        }

        public void setNumber_reply(String number_reply) {
            this.number_reply = number_reply;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setSuperX(int superX) {
            this.superX = superX;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * Four int fields with two-letter names. It has the same shape as MainDTO.DataflagDTO but
         * is a separate class, so values move between the two only by copying field by field. Each
         * field reads 0 when its key is absent.
         */
        public static class DataflagDTO {

            private int fz;
            private int pl;
            private int qd;
            private int th;

            public int getFz() {
                return fz;
            }

            public int getPl() {
                return pl;
            }

            public int getQd() {
                return qd;
            }

            public int getTh() {
                return th;
            }

            public void setFz(int fz) {
                this.fz = fz;
            }

            public void setPl(int pl) {
                this.pl = pl;
            }

            public void setQd(int qd) {
                this.qd = qd;
            }

            public void setTh(int th) {
                this.th = th;
            }
        }
    }

    /**
     * The leading entry of the page; pic and post_id appear only here, and isgood and lastid only
     * in ListsDTO.
     */
    public static class MainDTO {

        private String avatar;
        private String content;
        private String createtime;
        private DataflagDTO dataflag;
        private String full_name;
        private String good;
        private String id;
        private String number_reply;
        /**
         * Typed Object, so Gson keeps any JSON shape: a string stays a String, an array becomes a
         * List, an object becomes a Map, and a number becomes a Double. Callers must check the
         * runtime type before casting.
         */
        private Object pic;
        private String post_id;
        private String score;
        /**
         * Same binding as in ListsDTO: the "super" key fills superX, which reads 0 when the key is
         * absent.
         */
        @SerializedName("super")
        private int superX;
        private String uid;

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public DataflagDTO getDataflag() {
            return dataflag;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getGood() {
            return good;
        }

        public String getId() {
            return id;
        }

        public String getNumber_reply() {
            return number_reply;
        }

        public Object getPic() {
            return pic;
        }

        public String getPost_id() {
            return post_id;
        }

        public String getScore() {
            return score;
        }

        public int getSuperX() {
            return superX;
        }

        public String getUid() {
            return uid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setDataflag(DataflagDTO dataflag) {
            this.dataflag = dataflag;
        }

        public void setFull_name(String full_name) {
            this.full_name = full_name;
        }

        public void setGood(String good) {
            this.good = good;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNumber_reply(String number_reply) {
            this.number_reply = number_reply;
        }

        public void setPic(Object pic) {
            this.pic = pic;
        }

        public void setPost_id(String post_id) {
            this.post_id = post_id;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setSuperX(int superX) {
            this.superX = superX;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * Separate class with the same shape as ListsDTO.DataflagDTO, so instances of one cannot
         * be passed where the other is expected.
         */
        public static class DataflagDTO {

            private int fz;
            private int pl;
            private int qd;
            private int th;

            public int getFz() {
                return fz;
            }

            public int getPl() {
                return pl;
            }

            public int getQd() {
                return qd;
            }

            public int getTh() {
                return th;
            }

            public void setFz(int fz) {
                this.fz = fz;
            }

            public void setPl(int pl) {
                this.pl = pl;
            }

            public void setQd(int qd) {
                this.qd = qd;
            }

            public void setTh(int th) {
                this.th = th;
            }
        }
    }
}
