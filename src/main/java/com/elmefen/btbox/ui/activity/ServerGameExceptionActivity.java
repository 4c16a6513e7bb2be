/*
 * Shows the game-exception help screen with a back button and a feedback entry, each given a
 * ServerGameExceptionClickListener with its own action code. Views are fetched through
 * findCachedView, which keeps each looked-up View in viewCache.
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
 * 游戏异常
 */
public final class ServerGameExceptionActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_server_game_exception;
    }

    @Override
    public void initView() {
        TextView textView = (TextView) findCachedView(R.id.tv_title);
        textView.setText("游戏异常");
    }

    @Override
    public void initListener() {
        ((ImageButton) findCachedView(R.id.iv_back)).setOnClickListener(new ServerGameExceptionClickListener(0,this));
        ((TextView) findCachedView(R.id.tv_server_game_exception_re_back)).setOnClickListener(new ServerGameExceptionClickListener(1,this));
    }

    @Override
    public void initData() {
    }

    /**
     * Created on demand; maps view ids to their Views.
     */
    public HashMap viewCache;

    /**
     * The first call for an id runs findViewById and stores the result, and later calls return the
     * stored View.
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
