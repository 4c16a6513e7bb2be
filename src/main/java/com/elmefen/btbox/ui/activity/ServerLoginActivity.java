/*
 * Shows the login-problem help screen with a back button and three entries. Each control gets a
 * ServerLoginClickListener with its own action code from 0 to 3. findCachedView keeps each
 * looked-up View in viewCache, so later lookups skip findViewById.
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
 * 登录问题
 */
public final class ServerLoginActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_server_login;
    }

    @Override
    public void initView() {
        TextView textView = (TextView) findCachedView(R.id.tv_title);
        textView.setText("登录问题");
    }

    @Override
    public void initListener() {
        ((ImageButton) findCachedView(R.id.iv_back)).setOnClickListener(new ServerLoginClickListener(0, this));
        ((TextView) findCachedView(R.id.tv_server_login_no)).setOnClickListener(new ServerLoginClickListener(1, this));
        ((TextView) findCachedView(R.id.tv_server_login_role_loss)).setOnClickListener(new ServerLoginClickListener(2, this));
        ((TextView) findCachedView(R.id.tv_server_login_role_no)).setOnClickListener(new ServerLoginClickListener(3, this));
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
