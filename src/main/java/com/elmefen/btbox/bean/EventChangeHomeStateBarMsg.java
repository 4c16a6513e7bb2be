/*
 * Message carrying one isDark flag, set at construction and changeable afterwards through setDark.
 */
package com.elmefen.btbox.bean;

public class EventChangeHomeStateBarMsg {
    private boolean isDark;

    public EventChangeHomeStateBarMsg(boolean isDark) {
        this.isDark = isDark;
    }

    public boolean isDark() {
        return isDark;
    }

    public void setDark(boolean dark) {
        isDark = dark;
    }
}
