/*
 * Cover component for the controller. It inflates layout_video_prepare into itself, and a tap
 * anywhere on it toggles play once a ControlWrapper is attached. It is visible only while the
 * player is idle.
 */
package app.ui.helper.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.elmefen.btbox.R;

/**
 * The cover of a game's video: its picture (R.id.thumb) and a play button, shown until the video
 * starts; a tap plays it.
 */
public class VideoPrepareView extends FrameLayout implements IControlComponent {
    public ControlWrapper controlWrapper;

    public VideoPrepareView(Context context) {
        super(context);
        // Passing attachToRoot true makes the layout's views children of this FrameLayout, so they
        // show and hide with it.
        LayoutInflater.from(context).inflate(R.layout.layout_video_prepare, this, true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before attach are ignored.
                if (controlWrapper != null) {
                    controlWrapper.togglePlay();
                }
            }
        });
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Only STATE_IDLE shows the cover. Preparing, playing, paused or error all hide it.
        setVisibility(playState == VideoView.STATE_IDLE ? VISIBLE : GONE);
    }

    /**
     * The remaining callbacks are left empty, because only the play state matters to the cover.
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
