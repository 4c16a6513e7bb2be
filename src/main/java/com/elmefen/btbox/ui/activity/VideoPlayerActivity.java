/*
 * Plays one video named by the launching intent. start packs the URL and title as extras. onCreate
 * copies them into fields before the base class builds the screen. initView hands both to the
 * player view, and initData starts playback. The player is released when the screen leaves the
 * foreground, and the back key goes to the player before it can close the activity.
 */
package com.elmefen.btbox.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.base.BaseActivity;
import app.ui.download.BackClickListener;

import cn.jzvd.Jzvd;

import com.elmefen.btbox.CustomJzvd.MyJzvdStd;
import com.elmefen.btbox.R;

/**
 * Full-screen player of a game's video: plays the "url" extra under the "title" extra.
 */
public final class VideoPlayerActivity extends BaseActivity {
    /**
     * String.valueOf turns a missing extra into the text "null", so after onCreate these fields
     * are never null; the empty defaults only hold before it.
     */
    public String url = "";
    public String title = "";

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Read before super.onCreate, which runs initView.
        this.url = String.valueOf(getIntent().getStringExtra("url"));
        this.title = String.valueOf(getIntent().getStringExtra("title"));
        super.onCreate(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    public void initView() {
        ((MyJzvdStd) findViewById(R.id.jz_video_player)).setUp(url, title);
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void initData() {
        ((MyJzvdStd) findViewById(R.id.jz_video_player)).startVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every Jzvd player, not only this screen's, so playback stops whenever the
        // activity is paused.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player consumed the key; the activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
