package com.elmefen.btbox.bean;

/**
 * One row of the search history database: a keyword searched by the user uid, at time (epoch
 * milliseconds).
 */
public class SearchHistoryDaoBean {

    private Long id;
    private String uid;
    private String keyword;
    private long time;

    public Long getId() { return id;}

    public void setId(Long id) { this.id = id;}

    public String getUid() { return uid;}

    public void setUid(String uid) { this.uid = uid;}

    public String getKeyword() { return keyword;}

    public void setKeyword(String keyword) { this.keyword = keyword;}

    public long getTime() { return time;}

    public void setTime(long time) { this.time = time;}
}
