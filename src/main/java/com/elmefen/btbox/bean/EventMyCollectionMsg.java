/*
 * Pairs a list position with a status code. Both are ints given at construction and can still be
 * replaced through setters.
 */
package com.elmefen.btbox.bean;

public class EventMyCollectionMsg {

    private int pos;
    private int status;

    public EventMyCollectionMsg(int pos, int status) {
        this.pos = pos;
        this.status = status;
    }

    public int getPos() { return pos;}

    public void setPos(int pos) { this.pos = pos;}

    public int getStatus() { return status;}

    public void setStatus(int status) { this.status = status;}
}
