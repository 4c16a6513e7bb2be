/*
 * One page of a collection: total_page, a single jignxuan object with pic, name, describe and
 * content, and the page's game rows in lists.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class CollectionListBean {

    /**
     * Primitive, so 0 when unset.
     */
    private int total_page;
    /**
     * Null until set. It is one object, not a list, so each page object holds at most one.
     */
    private JignxuanDTO jignxuan;
    /**
     * Typed as this file's nested GameListDTO, not CollectionItemBean's class of the same name,
     * even though both have identical fields.
     */
    private List<GameListDTO> lists;

    public int getTotal_page() { return total_page;}

    public void setTotal_page(int total_page) { this.total_page = total_page;}

    public JignxuanDTO getJignxuan() { return jignxuan;}

    public void setJignxuan(JignxuanDTO jignxuan) { this.jignxuan = jignxuan;}

    public List<GameListDTO> getLists() { return lists;}

    public void setLists(List<GameListDTO> lists) { this.lists = lists;}

    public static class JignxuanDTO {

        private String pic;
        private String name;
        private String describe;
        /**
         * Kept apart from describe; both are plain strings with no length limit here.
         */
        private String content;

        public String getPic() { return pic;}

        public void setPic(String pic) { this.pic = pic;}

        public String getName() { return name;}

        public void setName(String name) { this.name = name;}

        public String getDescribe() { return describe;}

        public void setDescribe(String describe) { this.describe = describe;}

        public String getContent() { return content;}

        public void setContent(String content) { this.content = content;}
    }

    public static class GameListDTO {

        private String id;
        private String pic1;
        private String gamename;
        private String gametype;
        private String theme;
        /**
         * May be null or empty; each string is one item.
         */
        private List<String> fuli;

        public String getId() { return id;}

        public void setId(String id) { this.id = id;}

        public String getPic1() { return pic1;}

        public void setPic1(String pic1) { this.pic1 = pic1;}

        public String getGamename() { return gamename;}

        public void setGamename(String gamename) { this.gamename = gamename;}

        public String getGametype() { return gametype;}

        public void setGametype(String gametype) { this.gametype = gametype;}

        public String getTheme() { return theme;}

        public void setTheme(String theme) { this.theme = theme;}

        public List<String> getFuli() { return fuli;}

        public void setFuli(List<String> fuli) { this.fuli = fuli;}
    }
}
