/*
 * Message holding two positions. The constructor's second argument, named tag, is stored as
 * posTab, and both zero defaults are always overwritten by the constructor.
 */
package com.elmefen.btbox.bean;

public class EventChangeMainHallEvent {
    private int pos = 0;
    private int posTab = 0;

    public EventChangeMainHallEvent(int pos, int tag) {
        this.pos = pos;
        this.posTab = tag;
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
}
