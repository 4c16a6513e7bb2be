/*
 * Single click handler for every control on ServerAccountActivity, with the behaviour picked by an
 * action code given at construction. Code 0 closes the screen, while 1 and 2 open a QQ chat,
 * loading the number first when it is unknown. Code 3 opens the phone-appeal screen when a user id
 * is set, or the login screen otherwise.
 */
package com.elmefen.btbox.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.view.PayCallback.AppUtils;

import com.elmefen.btbox.base.AppApplication;

public final class ServerAccountClickListener implements View.OnClickListener {
    /**
     * Which control this listener serves; ServerAccountActivity passes 0 to 3.
     */
    private final  int action;
    /**
     * Cast to ServerAccountActivity in every branch, so it must be one.
     */
    private final Object target;

    public ServerAccountClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    public final void onClick(final View it) {
        switch (action) {
            case 0:
                ((ServerAccountActivity)target).finish();
                return;
            case 1:
                // With no number yet, this tap only calls loadServerQQ, and the chat opens later
                // from showServerQq when the reply arrives.
                if (TextUtils.isEmpty(((ServerAccountActivity)target).qqNumber)) {
                    ((ServerAccountActivity)target).presenter.loadServerQQ();
                    return;
                } else {
                    AppUtils.INSTANCE.openQqChat((ServerAccountActivity)target,((ServerAccountActivity)target).qqNumber);
                    return;
                }
            case 2:
                // Same behaviour as code 1.
                if (TextUtils.isEmpty(((ServerAccountActivity)target).qqNumber)) {
                    ((ServerAccountActivity)target).presenter.loadServerQQ();
                    return;
                } else {
                    AppUtils.INSTANCE.openQqChat((ServerAccountActivity)target,((ServerAccountActivity)target).qqNumber);
                    return;
                }
            case 3:
                //未登录时先跳转登录页
                if (TextUtils.isEmpty(AppApplication.userId)) {
                    // Login is started for a result with request code 10010; nothing in this class
                    // handles that result.
                    Intent intent = new Intent((ServerAccountActivity)target, LoginActivity.class);
                    ((ServerAccountActivity)target).startActivityForResult(intent, 10010);
                }  
                 else {
                    ((ServerAccountActivity)target).startActivity(new Intent((ServerAccountActivity)target, ServerAccountPhoneActivity.class));
                }
                
                return;
            default:
                // Any code other than 0 to 3 throws a NullPointerException.
                throw null;
        }
    }
}
