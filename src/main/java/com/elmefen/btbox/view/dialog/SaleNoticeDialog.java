/*
 * Centered popup that confirms a sale for platform coins with a verification code. The constructor
 * stores the amount text and the confirm listener, and creates a CodePresenter that is given this
 * dialog as its CodeView. onCreate writes the amount into a sentence and attaches four listener
 * instances, tagged 0 to 3, to the confirm, cancel, get-code and protocol texts. When a code is
 * sent, showVerifyCode shows the message and starts a resend countdown on the get-code text. The
 * confirm listener is stored and exposed through a getter; the dialog never calls it itself.
 */
package com.elmefen.btbox.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.image.ResendCountDownTimer;
import app.presenter.CodePresenter;
import app.view.CodeView;

import com.lxj.xpopup.core.CenterPopupView;
import com.elmefen.btbox.R;

import java.util.HashMap;

import unnamed.SaleNoticeClickListener;

public final class SaleNoticeDialog extends CenterPopupView implements CodeView {

    public HashMap viewCache;

    public String ptb;

    public OnSaleNoticeConfirmListener onSaleNoticeConfirmListener;

    /**
     * Created once in the constructor and never reassigned, so it exists before onCreate runs.
     */
    public CodePresenter presenter;

    public SaleNoticeDialog(Context context, String ptb2, OnSaleNoticeConfirmListener onSaleNoticeConfirmListener2) {

        super(context);
        this.ptb = ptb2;
        this.onSaleNoticeConfirmListener = onSaleNoticeConfirmListener2;
        this.presenter = new CodePresenter(this);
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showVerifyCode(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        // 60 s countdown in 1 s steps on the "get code" button
        new ResendCountDownTimer(getContext(), (TextView) findCachedView(R.id.tv_sale_notice_code_get), 60000, 1000).start();
    }

    /**
     * Caches views by id in a map created on first use. A null lookup is stored but retried on the
     * next call.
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
        return R.layout.dialog_sale_notice;
    }

    public final OnSaleNoticeConfirmListener getOnSaleNoticeConfirmListener() {
        return this.onSaleNoticeConfirmListener;
    }

    public final String getPtb() {
        return this.ptb;
    }

    @Override
    public void onCreate() {
        TextView textView = (TextView) findCachedView(R.id.tv_sale_notice_ptb);
        // Builds the sentence by plain concatenation: ptb "50" gives 本次出售可得50平台币, and a null ptb
        // is appended as the text null.
        StringBuilder sb = new StringBuilder();
        sb.append("本次出售可得").append(this.ptb);
        sb.append("平台币");
        textView.setText(sb.toString());
        ((TextView) findCachedView(R.id.tv_sale_notice_confirm)).setOnClickListener(new SaleNoticeClickListener(0, this));
        ((TextView) findCachedView(R.id.tv_sale_notice_cancel)).setOnClickListener(new SaleNoticeClickListener(1, this));
        ((TextView) findCachedView(R.id.tv_sale_notice_code_get)).setOnClickListener(new SaleNoticeClickListener(2, this));
        ((TextView) findCachedView(R.id.tv_sale_notice_protocol)).setOnClickListener(new SaleNoticeClickListener(3, this));
    }

    public final void setOnSaleNoticeConfirmListener(OnSaleNoticeConfirmListener onSaleNoticeConfirmListener2) {
        this.onSaleNoticeConfirmListener = onSaleNoticeConfirmListener2;
    }

    public final void setPtb(String str) {
        this.ptb = str;
    }

    /**
     * Callback that carries a single string on confirm; the dialog only stores it and returns it
     * from the getter.
     */
    public interface OnSaleNoticeConfirmListener {
        void onConfirm(String str);
    }
}
