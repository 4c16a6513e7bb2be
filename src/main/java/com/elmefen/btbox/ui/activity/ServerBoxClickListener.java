/*
 * Click handler for ServerBoxActivity whose action code picks the behaviour: 0 finishes the
 * activity, and 1 opens ServerBoxAppActivity when a user id is set, otherwise LoginActivity for a
 * result.
 */
package com.elmefen.btbox.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.elmefen.btbox.base.AppApplication;

public final class ServerBoxClickListener implements View.OnClickListener {
    /**
     * Either 0 or 1; target is cast to ServerBoxActivity in both branches, so it must be one.
     */
    private final int action;
    private final Object target;

    public ServerBoxClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View it) {

        switch (action) {
            case 0:
                ((ServerBoxActivity) target).finish();
                return;
            case 1:
                //未登录时先跳转登录页
                if (TextUtils.isEmpty(AppApplication.userId)) {
                    // Uses request code 10010, the same code the other help-screen listeners use
                    // when starting login.
                    Intent intent = new Intent((ServerBoxActivity) target, LoginActivity.class);
                    ((ServerBoxActivity) target).startActivityForResult(intent, 10010);
                }
                else {
                    ((ServerBoxActivity) target).startActivity(new Intent((ServerBoxActivity) target, ServerBoxAppActivity.class));
                }
                return;
            default:
                // Codes other than 0 and 1 throw a NullPointerException.
                throw null;
        }
    }
}
