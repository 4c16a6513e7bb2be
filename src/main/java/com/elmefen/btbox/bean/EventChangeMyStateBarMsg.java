/*
 * Message carrying one isDark flag, set at construction; a different class from
 * EventChangeHomeStateBarMsg even though its shape is the same.
 */
package com.elmefen.btbox.bean;

public class EventChangeMyStateBarMsg {
    private boolean isDark;

    public EventChangeMyStateBarMsg(boolean isDark) {
        this.isDark = isDark;
    }

    public boolean isDark() {
        return isDark;
    }

    public void setDark(boolean dark) {
        isDark = dark;
    }
}
