/*
 * Click handler for ServerLoginActivity, with the action code chosen at construction. Code 0
 * closes the screen. Codes 1, 2 and 3 each open their own help screen (no login, lost role,
 * missing role) when a user id is set. Otherwise each of those codes starts LoginActivity for a
 * result.
 */
package com.elmefen.btbox.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.elmefen.btbox.base.AppApplication;

public final class ServerLoginClickListener implements View.OnClickListener {
    /**
     * Ranges from 0 to 3, matching the four listeners made in initListener; target must be a
     * ServerLoginActivity, because every branch casts it.
     */
    private final int action;
    private final Object target;

    public ServerLoginClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View it) {
        switch (action) {
            case 0:
                ((ServerLoginActivity) target).finish();
                return;
            case 1:
                //未登录时先跳转登录页
                if (TextUtils.isEmpty(AppApplication.userId)) {
                    // With an empty user id, login starts with request code 10010 instead of the
                    // target screen.
                    Intent intent = new Intent((ServerLoginActivity) target, LoginActivity.class);
                    ((ServerLoginActivity) target).startActivityForResult(intent, 10010);
                } else {
                    ((ServerLoginActivity) target).startActivity(new Intent((ServerLoginActivity) target, ServerLoginNoActivity.class));
                }

                return;
            case 2:
                // Same login check as code 1, but it leads to the lost-role screen.
                if (TextUtils.isEmpty(AppApplication.userId)) {
                    Intent intent = new Intent((ServerLoginActivity) target, LoginActivity.class);
                    ((ServerLoginActivity) target).startActivityForResult(intent, 10010);
                }
                else {
                    ((ServerLoginActivity) target).startActivity(new Intent((ServerLoginActivity) target, ServerLoginRoleLossActivity.class));
                }
                return;
            case 3:
                // Same login check again, this time leading to the missing-role screen.
                if (TextUtils.isEmpty(AppApplication.userId)) {
                    Intent intent = new Intent((ServerLoginActivity) target, LoginActivity.class);
                    ((ServerLoginActivity) target).startActivityForResult(intent, 10010);
                }
                else {
                    ((ServerLoginActivity) target).startActivity(new Intent((ServerLoginActivity) target,ServerLoginRoleNoActivity.class));
                }
                return;
            default:
                // Any code outside 0 to 3 throws a NullPointerException.
                throw null;
        }
    }
}
