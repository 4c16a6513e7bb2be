/*
 * One task entry with two ids, a title, content, a score and a finished value, all strings that
 * stay null until set.
 */
package com.elmefen.btbox.bean;

public class MakeMoneyTaskBean {

    private String id;
    private String tid;
    private String title;
    private String content;
    /**
     * score is text, so adding scores needs parsing first.
     */
    private String score;
    /**
     * finished is text rather than a boolean, so testing it means comparing strings with equals,
     * and a null value must be checked first.
     */
    private String finished;

    public String getId() { return id;}

    public void setId(String id) { this.id = id;}

    public String getTid() { return tid;}

    public void setTid(String tid) { this.tid = tid;}

    public String getTitle() { return title;}

    public void setTitle(String title) { this.title = title;}

    public String getContent() { return content;}

    public void setContent(String content) { this.content = content;}

    public String getScore() { return score;}

    public void setScore(String score) { this.score = score;}

    public String getFinished() { return finished;}

    public void setFinished(String finished) { this.finished = finished;}
}
