/*
 * Click handler for VoucherActivity in which type picks the action: 0 finishes the activity and
 * hides the keyboard, and 1 opens VoucherHistoryActivity.
 */
package com.elmefen.btbox.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.view.PayCallback;

import kotlin.jvm.internal.Intrinsics;

public final class VoucherActivityClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Both actions cast this to VoucherActivity, so it has to be one.
     */
    public final Object target;

    public VoucherActivityClickListener(int type, Object target) {

        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0:
                ((VoucherActivity)target).finish();
                PayCallback.appUtils.hideKeyboard((VoucherActivity)target);
                break;
            case 1:
                Context context = (VoucherActivity)target;
                Intrinsics.checkNotNullParameter(context, "context");
                context.startActivity(new Intent(context, VoucherHistoryActivity.class));
                break;
            default:
                // Any type other than 0 or 1 ends in a NullPointerException.
                throw null;
        }

    }
}
