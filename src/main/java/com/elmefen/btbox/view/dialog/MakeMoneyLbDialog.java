/*
 * Centered confirmation popup that also receives payment results. onCreate wires the cancel and
 * confirm texts to listener instances tagged 0 and 1, and the outcome arrives through onPayFailure
 * or onPaySuccess. A failure shows its message and closes the popup. A success shows its message
 * and leaves the popup open, unless the code asks for phone binding; then the popup opens a
 * PhoneBindingDialog and closes itself.
 */
package com.elmefen.btbox.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.view.PayCallback;
import com.lxj.xpopup.core.PopupInfo;

import com.lxj.xpopup.core.CenterPopupView;
import com.elmefen.btbox.R;

import java.util.HashMap;

import unnamed.MakeMoneyLbClickListener;

public final class MakeMoneyLbDialog extends CenterPopupView implements PayCallback {

    public HashMap viewCache;

    public MakeMoneyLbDialog(Context context) {
        super(context);
    }

    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_make_money_lb;
    }

    @Override
    public void onCreate() {
        ((TextView) findCachedView(R.id.tv_dialog_make_money_lb_cancel)).setOnClickListener(new MakeMoneyLbClickListener(0, this));
        ((TextView) findCachedView(R.id.tv_dialog_make_money_lb_confirm)).setOnClickListener(new MakeMoneyLbClickListener(1, this));
    }

    @Override
    public void onPayFailure(String msg, String type) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        dismiss();
    }

    @Override
    public void onPaySuccess(String msg, String code) {
        // The toast is shown for every success code before the check, so the binding case shows it
        // too, and a null code simply fails the equals test.
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        // Code "-4" asks the user to bind a phone first
        if ("-4".equals(code)) {
            Context context = getContext();
            // Gives the follow-up dialog a black navigation bar; the setting is assigned to its
            // popupInfo before show is called.
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.navigationBarColor = context.getResources().getColor(R.color.black);
            PhoneBindingDialog.OnConfirmPhoneBindingListener onConfirmPhoneBindingListener = new PhoneBindingDialog.OnConfirmPhoneBindingListener() {

                @Override // com.elmefen.btbox.view.dialog.PhoneBindingDialog.OnConfirmPhoneBindingListener
                public void onBound() {
                    MakeMoneyLbDialog.this.dismiss();
                }
            };
            // Type 0 takes the else branch of PhoneBindingDialog.onCreate, where any value other
            // than 1 gets the binding title and button text rather than the unbinding ones.
            PhoneBindingDialog phoneBindingDialog = new PhoneBindingDialog(context, 0, onConfirmPhoneBindingListener);
            phoneBindingDialog.popupInfo = popupInfo;
            phoneBindingDialog.show();
            // This popup closes right after the binding dialog opens, and the onBound callback
            // above calls dismiss on it again when the binding dialog reports back.
            dismiss();
        }
    }
}
