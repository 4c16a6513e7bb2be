/*
 * Play/pause overlay for the video controller. attach keeps the ControlWrapper that the button's
 * tap toggles, and onPlayStateChanged shows the component only while the video is playing or
 * paused, swapping the icon to match.
 */
package app.ui.helper.video;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * Follows the play events of a started video: a play/pause button that shows the current state
 * and toggles it on a tap.
 */
public class VideoEventListener extends FrameLayout implements IControlComponent {
    public final ImageView playButton;
    /**
     * Stays null until the controller calls attach. A tap before then does nothing.
     */
    public ControlWrapper controlWrapper;

    public VideoEventListener(Context context) {
        super(context);
        playButton = new ImageView(context);
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlWrapper != null) {
                    controlWrapper.togglePlay();
                }
            }
        });
        // Hidden until the first play-state change makes it visible.
        setVisibility(GONE);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        // The controller adds the view returned here to its own layout.
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        boolean playing = playState == VideoView.STATE_PLAYING;
        // STATE_PLAYING shows it with the pause icon, and STATE_PAUSED shows it with the play
        // icon. Any other state, such as idle, preparing or error, hides it.
        setVisibility(playing || playState == VideoView.STATE_PAUSED ? VISIBLE : GONE);
        playButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /**
     * Player-state, progress, lock and controller-visibility events do not change this component.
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
