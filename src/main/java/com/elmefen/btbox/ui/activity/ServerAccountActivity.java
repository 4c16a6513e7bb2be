/*
 * Shows the account-appeal help screen with a back button and three entries, and
 * ServerAccountClickListener decides what each tap does from action codes 0 to 3. The first two
 * entries open a QQ chat, asking ServerQQPresenter for the number when none is known yet. The
 * presenter replies through showServerQq, which stores the number in qqNumber and opens the chat.
 * findCachedView keeps each looked-up View by id.
 */
package com.elmefen.btbox.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.base.BaseActivity;
import app.presenter.ServerQQPresenter;
import app.view.PayCallback.AppUtils;
import app.view.ServerQQView;

import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.ServerQQBean;

import java.util.HashMap;

/**
 * 账号申诉
 */
public final class ServerAccountActivity extends BaseActivity implements ServerQQView {

    public HashMap viewCache;

    /**
     * Built during field initialisation with this activity as its view, so its replies arrive
     * through showServerQq.
     */
    public ServerQQPresenter presenter =  new ServerQQPresenter((ServerQQView) this);

    /**
     * Empty until the presenter first delivers a value; the click listener uses that emptiness to
     * choose between loading and opening the chat.
     */
    public String qqNumber = "";

    /**
     * Toast requests from the presenter show nothing on this screen.
     */
    @Override
    public void showToast(String str) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_server_account;
    }

    @Override
    public void initView() {
        TextView textView = (TextView) findCachedView(R.id.tv_title);
        textView.setText("账号申诉");
    }

    @Override
    public void initListener() {
        ((ImageButton) findCachedView(R.id.iv_back)).setOnClickListener(new ServerAccountClickListener(0,this));
        ((TextView) findCachedView(R.id.tv_server_account_account)).setOnClickListener(new ServerAccountClickListener(1,this));
        ((TextView) findCachedView(R.id.tv_server_account_pwd)).setOnClickListener(new ServerAccountClickListener(2,this));
        ((TextView) findCachedView(R.id.tv_server_account_phone)).setOnClickListener(new ServerAccountClickListener(3,this));
    }

    @Override
    public void initData() {
    }

    /**
     * Creates the map on first call, then looks up each id with findViewById only once and returns
     * the stored View afterwards.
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

    @Override
    public void showServerQq(ServerQQBean serverQQBean) {
        // The value from getB is kept in qqNumber and passed to openQqChat, so later taps reuse it
        // without asking the presenter again.
        String b = serverQQBean.getB();
        this.qqNumber = b;
        AppUtils.INSTANCE.openQqChat(this, b);
    }
}
