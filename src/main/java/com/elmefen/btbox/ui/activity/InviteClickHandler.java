/*
 * A single click listener serves four buttons of InviteActivity, each chosen by the selector given
 * at construction. Selector 0 closes the activity, 1 and 2 open the detail and person screens, and
 * 3 runs the invite action. The owner is stored as Object and cast to InviteActivity in each
 * branch, so it must be that activity.
 */
package com.elmefen.btbox.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.presenter.InviteCallBack;
import app.presenter.InvitePresenter;
import app.http.request.ApiRequest;

import com.elmefen.btbox.base.AppApplication;

public final  class InviteClickHandler implements View.OnClickListener  {
    public final int selector;
    public final Object owner;

    public InviteClickHandler(int selector, Object owner) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.selector;
        if (i == 0) {
            ((InviteActivity) this.owner).finish();
        } else if (i == 1) {
            Context context = (InviteActivity) this.owner;
            context.startActivity(new Intent(context, InviteDetailActivity.class));
        } else if (i == 2) {
            Context context = (InviteActivity) this.owner;
            context.startActivity(new Intent(context, InvitePersonActivity.class));
        } else if (i == 3) {
            InviteActivity inviteActivity = (InviteActivity) this.owner;
            boolean loggedIn = true;
            // TextUtils.isEmpty is true for both null and empty, so a missing user id opens login
            // with request code 10010 and skips the request below.
            if (TextUtils.isEmpty(AppApplication.userId)) {
                Intent intent = new Intent(inviteActivity, LoginActivity.class);
                inviteActivity.startActivityForResult(intent, 10010);
                loggedIn = false;
            }
            if (loggedIn) {
                InvitePresenter invitePresenter = new InvitePresenter((InviteActivity) this.owner);
                Context context = app.http.HttpConfig.context;
                // Only the device id is sent, as appid; the reply goes to an InviteCallBack
                // wrapping a presenter built on the owner activity.
                app.http.request.HttpRequest<ApiRequest> request = new ApiRequest("/cdcloud/welcome/about");
                request.addParam("appid", AppApplication.deviceId);
                request.execute(new InviteCallBack(invitePresenter));
            }
        } else {
            throw null;
        }
    }
}
