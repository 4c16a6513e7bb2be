// Stand-in for YCVideoPlayer (org.yczbj.ycvideoplayerlib.player.VideoPlayer): a view that keeps
// its play/pause state; it decodes nothing.
package org.yczbj.ycvideoplayerlib.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VideoPlayer extends FrameLayout {

    private boolean playing;

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void restart() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }
}
