/*
 * Click handler for ServerGameExceptionActivity, with its action fixed at construction. Code 0
 * finishes the activity, and code 1 opens the feedback screen when a user id is set, otherwise the
 * login screen.
 */
package com.elmefen.btbox.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.elmefen.btbox.base.AppApplication;

public final class ServerGameExceptionClickListener implements View.OnClickListener {
    /**
     * Either 0 or 1, matching the two listeners created in initListener.
     */
    private final  int action;
    private final Object target;

    public ServerGameExceptionClickListener(int action,Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View it) {
        switch (action) {
            case 0:
                ((ServerGameExceptionActivity)target).finish();
                return;
            case 1:
                //未登录时先跳转登录页
                if (TextUtils.isEmpty(AppApplication.userId)) {
                    // Login starts for a result with request code 10010; without a user id, the
                    // feedback screen is not opened on this tap.
                    Intent intent = new Intent((ServerGameExceptionActivity)target, LoginActivity.class);
                    ((ServerGameExceptionActivity)target).startActivityForResult(intent, 10010);
                }
                else {
                    ((ServerGameExceptionActivity)target).startActivity(new Intent((ServerGameExceptionActivity)target, ServerGameExceptionReBackActivity.class));
                }
                return;
            default:
                // Codes other than 0 and 1 throw a NullPointerException.
                throw null;
        }
    }
}
