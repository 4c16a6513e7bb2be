// Stand-in for YCVideoPlayer (org.yczbj.ycvideoplayerlib.controller.VideoPlayerController): the
// view over a player.
package org.yczbj.ycvideoplayerlib.controller;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class VideoPlayerController extends FrameLayout {

    public VideoPlayerController(Context context) {
        super(context);
    }
}
