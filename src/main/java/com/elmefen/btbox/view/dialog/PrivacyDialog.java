/*
 * Centered privacy-consent popup. onCreate takes the message text from the layout and turns the
 * part between the 《 and 》 brackets into a colored link that opens the agreement page in
 * WebUrlActivity. It then wires the OK and cancel buttons to listener instances tagged 0 and 1.
 * The OnPrivacyClickListener given at construction declares onAgree and onDisagree; the dialog
 * only stores it and exposes it.
 */
package com.elmefen.btbox.view.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import app.image.ColorClickableSpan;

import com.lxj.xpopup.core.CenterPopupView;
import com.elmefen.btbox.R;
import com.elmefen.btbox.ui.activity.WebUrlActivity;

import java.util.HashMap;

import unnamed.PrivacyClickListener;

public final class PrivacyDialog extends CenterPopupView {

    public HashMap viewCache;

    public OnPrivacyClickListener onPrivacyClickListener;

    public PrivacyDialog(Context context, OnPrivacyClickListener onPrivacyClickListener) {

        super(context);
        this.onPrivacyClickListener = onPrivacyClickListener;
    }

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
        return R.layout.dialog_privacy;
    }

    public final OnPrivacyClickListener getOnPrivacyClickListener() {
        return this.onPrivacyClickListener;
    }

    @Override
    public void onCreate() {
        TextView tv_msg = (TextView) findCachedView(R.id.tv_msg);
        // The layout's text is read first and then replaced with a styled copy, so the message
        // wording lives in the layout resource.
        setMsg(tv_msg.getText().toString());
        ((TextView) findCachedView(R.id.btn_ok)).setOnClickListener(new PrivacyClickListener(0, this));
        ((TextView) findCachedView(R.id.btn_cancel)).setOnClickListener(new PrivacyClickListener(1, this));
    }

    public final void setOnPrivacyClickListener(OnPrivacyClickListener onPrivacyClickListener2) {
        this.onPrivacyClickListener = onPrivacyClickListener2;
    }

    public interface OnPrivacyClickListener {
        void onAgree();

        void onDisagree();
    }

    // Makes the text between 《 and 》 a link to the user agreement
    private final void setMsg(String str) {
        // The span covers both brackets. If 《 is at index 5 and 》 at index 12, the range is 5 to
        // 13, and the end is exclusive because of the +1. The text must contain 《 before 》, since
        // indexOf returns -1 for a missing bracket.
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ColorClickableSpan(getResources().getColor(R.color.color_blue)) {

            @Override
            public void onClick(View view) {
                Context context = PrivacyDialog.this.getContext();
                WebUrlActivity.start(context, "http://portal.example/user/agreement", "用户平台协议");
            }
        }, str.indexOf("《"), str.indexOf("》") + 1, 17);
        // After the styled text is set, LinkMovementMethod is installed, because a TextView does
        // not pass taps to a ClickableSpan without it. The transparent highlight stops a colored
        // background from showing on the tapped link.
        TextView tv_msg = (TextView) findCachedView(R.id.tv_msg);
        tv_msg.setText(spannableString);
        ((TextView) findCachedView(R.id.tv_msg)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findCachedView(R.id.tv_msg)).setHighlightColor(getResources().getColor(R.color.transparent));
    }
}
