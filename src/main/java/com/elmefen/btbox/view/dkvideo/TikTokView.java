/*
 * Video overlay control component that inflates a thumbnail, a play button and a loading spinner,
 * and switches their visibility as the player reports state codes. A tap calls
 * controller.togglePlay through the view's click listener, and onTouchEvent turns a press and
 * release within the touch slop into performClick. attach must run before taps or state changes
 * arrive, because both use controller without a null check. The progress, lock, visibility and
 * orientation callbacks are empty.
 */
package com.elmefen.btbox.view.dkvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.util.L;

import com.elmefen.btbox.R;

public class TikTokView extends FrameLayout implements IControlComponent {


    public ControlWrapper controller;
    public ImageView thumb;
    public ImageView playBtn;
    public ProgressBar loadingView;

    /**
     * Press coordinates in view pixels, saved on ACTION_DOWN and compared on ACTION_UP.
     */
    public int downX;
    public int downY;
    /**
     * System touch slop in pixels, already scaled for screen density.
     */
    public int touchSlop;

    public TikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        playBtn = findViewById(R.id.play_btn);
        loadingView = findViewById(R.id.loading);

        // controller is dereferenced directly, so attach() must be called before the first click.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.togglePlay();
            }
        });

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public void onPlayStateChanged(int playerState) {
        switch (playerState) {
            case -1: {
                hashCode();
                boolean i = L.isDebug;
                controller.replay(false);
                break;
            }
            case 0: {
                hashCode();
                boolean i = L.isDebug;
                thumb.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                break;
            }
            case 1:
                loadingView.setVisibility(View.VISIBLE);
                break;
            case 2: {
                hashCode();
                boolean i = L.isDebug;
                break;
            }
            case 3: {
                hashCode();
                boolean i = L.isDebug;
                thumb.setVisibility(View.GONE);
                playBtn.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                break;
            }
            case 4: {
                hashCode();
                boolean i = L.isDebug;
                thumb.setVisibility(View.GONE);
                playBtn.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public void attach(ControlWrapper controller) {
        this.controller = controller;
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onVisibilityChanged(boolean isLock, Animation anim) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void onPlayerStateChanged(int orientation) {

    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is not masked, so only plain down and up events match; moves and any other
        // action return false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int x = (int) event.getX();
                int y = (int) event.getY();
                downX = x;
                downY = y;
                // Returning true on ACTION_DOWN makes the view receive the rest of the gesture,
                // including the ACTION_UP checked below.
                return true;
            case MotionEvent.ACTION_UP:
                int x1 = (int) event.getX();
                int y1 = (int) event.getY();
                // A release within the touch slop of the press point counts as a click
                if (Math.abs(x1 - downX) < touchSlop && Math.abs(y1 - downY) < touchSlop) {
                    // With a slop of 16 px, a release 10 px from the press point clicks, while 20
                    // px, or exactly 16 px since the test is strict, does not.
                    performClick();
                }
                return false;
        }
        return false;
    }
}
