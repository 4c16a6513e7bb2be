/*
 * Loading indicator for the controller: a centred ProgressBar that is shown only while the video
 * is in STATE_PREPARING.
 */
package app.ui.helper.video;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * Shows the player's loading state: a spinner while the video is being prepared.
 */
public class VideoStatusView extends FrameLayout implements IControlComponent {
    public final ProgressBar loading;

    public VideoStatusView(Context context) {
        super(context);
        loading = new ProgressBar(context);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Hidden until a play-state change reports preparing.
        setVisibility(GONE);
    }

    /**
     * No ControlWrapper is kept, because the spinner only reacts to state and takes no input.
     */
    @Override
    public void attach(ControlWrapper controlWrapper) {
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
        // STATE_PREPARING shows the spinner. Every other state, including playing and error, hides
        // it.
        setVisibility(playState == VideoView.STATE_PREPARING ? VISIBLE : GONE);
    }

    /**
     * Player, progress and lock changes leave the spinner as it is.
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
