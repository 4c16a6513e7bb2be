/*
 * Message holding one position and an isAll flag, both stored as given by the constructor, with no
 * range check on pos.
 */
package com.elmefen.btbox.bean;

public class EventMyCollectionUpdateMsg {
    private int pos;
    private boolean isAll;

    public EventMyCollectionUpdateMsg(int pos, boolean isAll) {
        this.pos = pos;
        this.isAll = isAll;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        isAll = all;
    }
}
