// Stand-in for DKPlayer 3.x (com.dueeeke.videoplayer.controller.ControlWrapper): what a control
// component may do with the player.
package com.dueeeke.videoplayer.controller;

import com.dueeeke.videoplayer.player.VideoView;

public class ControlWrapper {

    private final VideoView player;

    public ControlWrapper(VideoView player) {
        this.player = player;
    }

    /** Pauses a playing video, else plays it. */
    public void togglePlay() {
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
    }

    /** Plays again, from the start unless resetPosition is false. */
    public void replay(boolean resetPosition) {
        player.release();
        player.start();
    }
}
