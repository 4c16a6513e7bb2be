/*
 * Shows the box-problem help screen with a back button and one entry, and ServerBoxClickListener
 * handles both taps. Code 0 closes the screen, and code 1 opens the app-problem screen, or the
 * login screen when no user id is set.
 */
package com.elmefen.btbox.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.base.BaseActivity;

import com.elmefen.btbox.R;

import java.util.HashMap;

/**
 * 盒子问题
 */
public final class ServerBoxActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_server_box;
    }

    @Override
    public void initView() {
        TextView textView = (TextView) findCachedView(R.id.tv_title);
        textView.setText("盒子问题");
    }

    @Override
    public void initListener() {
        ((ImageButton) findCachedView(R.id.iv_back)).setOnClickListener(new ServerBoxClickListener(0, this));
        ((TextView) findCachedView(R.id.tv_server_box_app)).setOnClickListener(new ServerBoxClickListener(1, this));
    }

    @Override
    public void initData() {
    }

    /**
     * Maps a view id to the View found for it; created on the first findCachedView call.
     */
    public HashMap viewCache;

    /**
     * Looks up each id once with findViewById and returns the stored View afterwards.
     */
    public View findCachedView(int i) {

        HashMap hashMap = this.viewCache;
        if (hashMap == null) {
            hashMap = new HashMap();
        }
        this.viewCache = hashMap;
        View view = (View) hashMap.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
