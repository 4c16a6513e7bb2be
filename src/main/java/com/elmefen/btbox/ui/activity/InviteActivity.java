/*
 * Invitation screen that shows the invited count and earned money, links to detail and person
 * lists, and opens a share sheet for the invite. Click handling lives in InviteClickHandler, one
 * instance per button, each picked by a number. onResume requests the invite figures every time
 * the screen becomes visible, so returning from another screen refreshes them. showInvite, the
 * InviteView callback, builds share data and shows it in ShareBottomDialog, and errors appear as
 * short toasts.
 */
package com.elmefen.btbox.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.base.BaseActivity;
import app.presenter.InviteInfoCallback;
import app.presenter.InviteInfoPresenter;
import app.view.InviteInfoView;
import app.view.InviteView;
import com.lxj.xpopup.core.PopupInfo;
import app.http.request.ApiRequest;
import common.util.ActivityUtils;

import com.lxj.xpopup.core.BasePopupView;
import com.elmefen.btbox.R;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.InviteBean;
import com.elmefen.btbox.bean.InviteInfoBean;
import com.elmefen.btbox.bean.ShareBean;
import com.elmefen.btbox.view.dialog.ShareBottomDialog;

import java.util.HashMap;

public final class InviteActivity extends BaseActivity implements InviteInfoView, InviteView {
    /**
     * Launches this screen through ActivityUtils with the given context.
     */
    public static final void start(Context context) {
        ActivityUtils.startActivity(context, "context", context, InviteActivity.class);
    }
    public HashMap viewCache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        ((ImageView) findCachedView(R.id.iv_back_invite)).setOnClickListener(new com.elmefen.btbox.ui.activity.InviteClickHandler(0, this));
        ((LinearLayout) findCachedView(R.id.tv_invite_detail)).setOnClickListener(new com.elmefen.btbox.ui.activity.InviteClickHandler(1, this));
        ((LinearLayout) findCachedView(R.id.tv_invite_person)).setOnClickListener(new com.elmefen.btbox.ui.activity.InviteClickHandler(2, this));
        ((TextView) findCachedView(R.id.tv_invite_invite)).setOnClickListener(new com.elmefen.btbox.ui.activity.InviteClickHandler(3, this));
    }

    @Override
    public void initStatusBar() {
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true, 1.0f);
        immersionBar.init();
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        // A new presenter and request are created on every resume; the user id is sent as uid and
        // the device id as appid.
        InviteInfoPresenter inviteInfoPresenter = new InviteInfoPresenter(this);
        String userId = AppApplication.userId;
        Context context = app.http.HttpConfig.context;
        app.http.request.HttpRequest<ApiRequest> request = new ApiRequest("/cdcloud/Invited/getlist");
        request.addParam("uid", userId);
        request.addParam("appid", AppApplication.deviceId);
        request.execute(new InviteInfoCallback(inviteInfoPresenter));
    }

    @Override
    public void showInvite(InviteBean inviteBean) {
        ShareBean shareBean = new ShareBean();
        shareBean.setTitle(inviteBean.getTitle());
        shareBean.setContent(inviteBean.getExcerpt());
        // Share type 3 and a URL ending with the current user id are set for the dialog to use.
        shareBean.setShareType(3);
        StringBuilder sb = new StringBuilder();
        sb.append("http://share.example/cdcloud/welcome/index?uid=");
        sb.append(com.elmefen.btbox.base.AppApplication.userId);
        shareBean.setUrl(sb.toString());
        shareBean.setImageUrl(inviteBean.getImg());
        PopupInfo popupOptions = new PopupInfo();
        // The popup stays put when the keyboard opens, can be dragged, and gets a black navigation
        // bar.
        popupOptions.navigationBarColor = this.getResources().getColor(R.color.black);
        popupOptions.isMoveUpToKeyboard = Boolean.FALSE;
        popupOptions.enableDrag = Boolean.TRUE;
        BasePopupView basePopupView = new ShareBottomDialog(this, shareBean);
        // Options are attached before show() is called on the popup.
        basePopupView.popupInfo = popupOptions;
        basePopupView.show();
    }

    @Override
    public void showInviteInfo(InviteInfoBean inviteInfoBean) {
        TextView textView = (TextView) findCachedView(R.id.tv_invite_money);
        textView.setText(inviteInfoBean.getMoney());
        TextView numberText = (TextView) findCachedView(R.id.tv_invite_number);
        numberText.setText(inviteInfoBean.getNumber());
    }

    @Override
    public void showToast(String msg) {
        // Unlike the list screens, failures here are shown to the user directly.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public static final int defaultFlag = 0;
    // Looks a view up once and keeps it by id.
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            // A null lookup result is cached as null, so it is looked up again next time.
            View foundView = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), foundView);
            return foundView;
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

    }
}
