/*
 * Pairs one GameDTO and one PostDTO in a single object; each part is set and read on its own, so
 * either may be null while the other is filled. Neither nested type refers back to the outer bean
 * or to the other part.
 */
package com.elmefen.btbox.bean;

public class MyFlGameDetailBean {

    /**
     * Getters return the nested objects themselves, so setting fields on them changes this bean's
     * contents.
     */
    private GameDTO game;
    private PostDTO post;

    public GameDTO getGame() { return game;}

    public void setGame(GameDTO game) { this.game = game;}

    public PostDTO getPost() { return post;}

    public void setPost(PostDTO post) { this.post = post;}

    /**
     * All eight fields are Strings; downloadnum and collected are text, so a caller testing
     * collected must compare or parse the String rather than read a boolean.
     */
    public static class GameDTO {

        private String id;
        private String pic1;
        private String gamename;
        private String gametype;
        private String theme;
        private String gamesize;
        private String downloadnum;
        private String collected;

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

        public String getGamesize() { return gamesize;}

        public void setGamesize(String gamesize) { this.gamesize = gamesize;}

        public String getDownloadnum() { return downloadnum;}

        public void setDownloadnum(String downloadnum) { this.downloadnum = downloadnum;}

        public String getCollected() { return collected;}

        public void setCollected(String collected) { this.collected = collected;}
    }

    /**
     * Title, date and content are Strings that stay null until set; post_content is stored as
     * given with no trimming or escaping.
     */
    public static class PostDTO {

        private String post_title;
        private String post_date;
        private String post_content;

        public String getPost_title() { return post_title;}

        public void setPost_title(String post_title) { this.post_title = post_title;}

        public String getPost_date() { return post_date;}

        public void setPost_date(String post_date) { this.post_date = post_date;}

        public String getPost_content() { return post_content;}

        public void setPost_content(String post_content) { this.post_content = post_content;}
    }
}
