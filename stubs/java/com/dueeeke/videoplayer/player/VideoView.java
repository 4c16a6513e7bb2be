// Stand-in for DKPlayer 3.x (com.dueeeke.videoplayer.player.VideoView): a view that keeps its URL
// and play/pause state and tells its controller; it decodes nothing.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class VideoView<P extends AbstractPlayer> extends FrameLayout {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    public BaseVideoController mVideoController;
    private PlayerFactory<P> playerFactory;
    private String url;
    /**
     * looping and screenScaleType are only stored in this stub; DKPlayer applies them to its
     * player and render view.
     */
    private boolean looping;
    private int screenScaleType;
    private int playState = STATE_IDLE;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPlayerFactory(PlayerFactory<P> playerFactory) {
        this.playerFactory = playerFactory;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setScreenScaleType(int screenScaleType) {
        this.screenScaleType = screenScaleType;
    }

    public void setVideoController(BaseVideoController videoController) {
        removeView(mVideoController);
        mVideoController = videoController;
        if (videoController != null) {
            videoController.setMediaPlayer(this);
            addView(videoController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Steps from idle through preparing and prepared to playing in one call and decodes nothing;
     * DKPlayer prepares asynchronously and reports prepared later.
     */
    public void start() {
        if (url == null || playState == STATE_PLAYING) {
            return;
        }
        if (playState == STATE_IDLE) {
            setPlayState(STATE_PREPARING);
            setPlayState(STATE_PREPARED);
        }
        setPlayState(STATE_PLAYING);
    }

    public void pause() {
        if (playState == STATE_PLAYING) {
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (playState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
        }
    }

    public void release() {
        setPlayState(STATE_IDLE);
    }

    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    private void setPlayState(int state) {
        playState = state;
        if (mVideoController != null) {
            mVideoController.setPlayState(state);
        }
    }
}
