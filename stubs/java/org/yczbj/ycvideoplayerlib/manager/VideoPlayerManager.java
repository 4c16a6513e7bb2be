// Stand-in for YCVideoPlayer (org.yczbj.ycvideoplayerlib.manager.VideoPlayerManager): the player
// that plays now, if any.
package org.yczbj.ycvideoplayerlib.manager;

import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

public class VideoPlayerManager {

    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();
    private VideoPlayer currentVideoPlayer;

    public static VideoPlayerManager instance() {
        return INSTANCE;
    }

    public VideoPlayer getCurrentVideoPlayer() {
        return currentVideoPlayer;
    }
}
