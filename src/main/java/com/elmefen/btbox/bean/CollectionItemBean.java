/*
 * One collection: id, gid, name, pic and describe strings, plus a game_list whose entries each
 * hold id, pic1, gamename, gametype, theme and fuli.
 */
package com.elmefen.btbox.bean;

import java.util.List;

public class CollectionItemBean {

    private String id;
    /**
     * Stored beside id as a separate string; nothing here relates the two.
     */
    private String gid;
    private String name;
    private String pic;
    private String describe;
    /**
     * Null until set, and each entry's fuli list can be null too.
     */
    private List<GameListDTO> game_list;

    public String getId() { return id;}

    public void setId(String id) { this.id = id;}

    public String getGid() { return gid;}

    public void setGid(String gid) { this.gid = gid;}

    public String getName() { return name;}

    public void setName(String name) { this.name = name;}

    public String getPic() { return pic;}

    public void setPic(String pic) { this.pic = pic;}

    public String getDescribe() { return describe;}

    public void setDescribe(String describe) { this.describe = describe;}

    public List<GameListDTO> getGame_list() { return game_list;}

    public void setGame_list(List<GameListDTO> game_list) { this.game_list = game_list;}

    /**
     * Same fields as CollectionListBean.GameListDTO but a distinct class, so a list of one cannot
     * be assigned to the other.
     */
    public static class GameListDTO {

        private String id;
        private String pic1;
        private String gamename;
        private String gametype;
        private String theme;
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
