/*
 * Message holding one visibility flag taken from the constructor. It is a distinct class from
 * EventHomeTabVisibleMsg, so the two cannot stand in for each other.
 */
package com.elmefen.btbox.bean;

public class EventVideoTabVisibleMsg {
    private boolean isVideoTabVisible = false;

    public EventVideoTabVisibleMsg(boolean video) {
        this.isVideoTabVisible = video;
    }

    public boolean isVideoTabVisible() {
        return isVideoTabVisible;
    }

    public void setVideoTabVisible(boolean videoTabVisible) {
        isVideoTabVisible = videoTabVisible;
    }
}
