/*
 * Centered popup for binding or unbinding a phone number; it is the view for both
 * verification-code and error-message callbacks. The type field picks the mode in onCreate. With
 * 1, the phone input is hidden and the title and confirm button get unbinding labels; any other
 * value gets the binding labels. The three buttons get listener instances tagged 0, 1 and 2 that
 * hold this dialog. A code-sent callback starts a resend countdown on the get-code text, and an
 * error callback notifies OnConfirmPhoneBindingListener and closes the popup.
 */
package com.elmefen.btbox.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.image.ResendCountDownTimer;
import app.view.CodeView;
import app.view.ErrorMessageView;

import com.lxj.xpopup.core.CenterPopupView;
import com.elmefen.btbox.R;

import java.util.HashMap;

import unnamed.PhoneBindingClickListener;

public final class PhoneBindingDialog extends CenterPopupView implements CodeView, ErrorMessageView {

    public HashMap viewCache;

    /**
     * Mode selector that is read once in onCreate, so a later setType does not relabel views that
     * are already set up.
     */
    public int type;

    public OnConfirmPhoneBindingListener onConfirmPhoneBindingListener;

    public PhoneBindingDialog(Context context, int type, OnConfirmPhoneBindingListener onConfirmPhoneBindingListener) {

        super(context);
        this.type = type;
        this.onConfirmPhoneBindingListener = onConfirmPhoneBindingListener;
    }

    /**
     * An error message ends the flow: after the toast, the listener's onBound runs and the popup
     * closes, which also dismisses a caller such as MakeMoneyLbDialog. The listener must be
     * non-null here, because it is called without a check.
     */
    @Override
    public void showErrorMessage(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        this.onConfirmPhoneBindingListener.onBound();
        dismiss();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showVerifyCode(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        // 60 s countdown in 1 s steps on the "get code" button
        new ResendCountDownTimer(getContext(), (TextView) findCachedView(R.id.tv_phone_binding_code_get), 60000, 1000).start();
    }

    /**
     * Caches views in a map created on first use, with int ids autoboxed to Integer keys. A null
     * lookup is retried next time, because a null entry reads as a miss.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_phone_binding;
    }

    public final OnConfirmPhoneBindingListener getOnConfirmPhoneBindingListener() {
        return this.onConfirmPhoneBindingListener;
    }

    public final int getType() {
        return this.type;
    }

    @Override
    public void onCreate() {
        // Each branch chooses view and title, and they are applied once after the if, so both
        // branches must assign them.
        TextView view;
        String title;
        int i = this.type;
        // Unbinding mode sets the phone input to GONE, which removes it from the layout instead of
        // leaving an empty gap.
        if (i == 1) {
            EditText et_phone_binding_phone = (EditText) findCachedView(R.id.et_phone_binding_phone);
            et_phone_binding_phone.setVisibility(View.GONE);
            TextView tv_dialog_phone_binding_confirm = (TextView) findCachedView(R.id.tv_dialog_phone_binding_confirm);
            tv_dialog_phone_binding_confirm.setText("解除绑定");
            view = (TextView) findCachedView(R.id.tv_dialog_phone_binding_title);
            title = "解绑手机";
        } else {
            TextView tv_dialog_phone_binding_confirm2 = (TextView) findCachedView(R.id.tv_dialog_phone_binding_confirm);
            tv_dialog_phone_binding_confirm2.setText("绑定");
            view = (TextView) findCachedView(R.id.tv_dialog_phone_binding_title);
            title = "绑定新手机";
        }
        view.setText(title);
        ((TextView) findCachedView(R.id.tv_phone_binding_code_get)).setOnClickListener(new PhoneBindingClickListener(0, this));
        ((TextView) findCachedView(R.id.tv_dialog_phone_binding_cancel)).setOnClickListener(new PhoneBindingClickListener(1, this));
        ((TextView) findCachedView(R.id.tv_dialog_phone_binding_confirm)).setOnClickListener(new PhoneBindingClickListener(2, this));
    }

    public final void setOnConfirmPhoneBindingListener(OnConfirmPhoneBindingListener onConfirmPhoneBindingListener2) {
        this.onConfirmPhoneBindingListener = onConfirmPhoneBindingListener2;
    }

    public final void setType(int i) {
        this.type = i;
    }

    public interface OnConfirmPhoneBindingListener {
        void onBound();
    }
}
