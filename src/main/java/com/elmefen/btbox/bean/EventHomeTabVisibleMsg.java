/*
 * Message holding one visibility flag; the false default is always replaced by the constructor
 * argument video.
 */
package com.elmefen.btbox.bean;

public class EventHomeTabVisibleMsg {
    private boolean isVideoTabVisible = false;

    public EventHomeTabVisibleMsg(boolean video) {
        this.isVideoTabVisible = video;
    }

    public boolean isVideoTabVisible() {
        return isVideoTabVisible;
    }

    public void setVideoTabVisible(boolean videoTabVisible) {
        isVideoTabVisible = videoTabVisible;
    }
}
