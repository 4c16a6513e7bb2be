/*
 * One server entry with servername, start_time and servestop, all kept as strings exactly as set.
 * Nothing here parses the times or compares the start with the stop.
 */
package com.elmefen.btbox.bean;

public class GameDetailOpenServerBean {

    private String servername;
    private String start_time;
    private String servestop;

    public String getServername() { return servername;}

    public void setServername(String servername) { this.servername = servername;}

    public String getStart_time() { return start_time;}

    public void setStart_time(String start_time) { this.start_time = start_time;}

    public String getServestop() { return servestop;}

    public void setServestop(String servestop) { this.servestop = servestop;}
}
