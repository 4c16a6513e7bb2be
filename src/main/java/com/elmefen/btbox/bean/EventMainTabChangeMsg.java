/*
 * Message holding three positions. The constructor stores tag as posTab and postLab as posLab, so
 * the argument order is pos, posTab, posLab. Example: new EventMainTabChangeMsg(1, 2, 0) gives pos
 * 1, posTab 2 and posLab 0.
 */
package com.elmefen.btbox.bean;

public class EventMainTabChangeMsg {
    private int pos = 0;
    private int posTab = 0;
    private int posLab = 0;

    public EventMainTabChangeMsg(int pos, int tag, int postLab) {
        this.pos = pos;
        this.posTab = tag;
        this.posLab = postLab;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getPosTab() {
        return posTab;
    }

    public void setPosTab(int posTab) {
        this.posTab = posTab;
    }

    public int getPosLab() {
        return posLab;
    }

    public void setPosLab(int posLab) {
        this.posLab = posLab;
    }
}
