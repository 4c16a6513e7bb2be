/*
 * On tap, a logged-out user is sent to the login screen for result code 10010. A logged-in user
 * gets a MakeMoneyLbDialog. It is shown with popup options that dismiss it on back press or
 * outside touch, set autoOpenSoftInput, and use the black colour resource for the navigation bar.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.elmefen.btbox.R;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.ui.activity.LoginActivity;
import com.elmefen.btbox.view.dialog.MakeMoneyLbDialog;

public final class MakeMoneyClickListener implements View.OnClickListener {

    public final MakeMoneyAdapter adapter;

    public MakeMoneyClickListener(MakeMoneyAdapter makeMoneyAdapter) {
        this.adapter = makeMoneyAdapter;
    }

    @Override
    public final void onClick(View view) {
        Context context = adapter.getContext();
        // A null or empty userId counts as logged out, and the adapter's context has to be a
        // FragmentActivity for the cast to work.
        if (TextUtils.isEmpty(AppApplication.userId)) {
            // not logged in: open the login screen first
            Intent intent = new Intent(context, LoginActivity.class);
            ((androidx.fragment.app.FragmentActivity) context).startActivityForResult(intent, 10010);
        } else {
            adapter.getContext();
            com.lxj.xpopup.core.PopupInfo options = new com.lxj.xpopup.core.PopupInfo();
            // The colour is resolved from the adapter's context resources at tap time, the same
            // context the dialog is built with.
            options.navigationBarColor = context.getResources().getColor(R.color.black);
            options.isDismissOnBackPressed = Boolean.TRUE;
            options.isDismissOnTouchOutside = Boolean.TRUE;
            options.autoOpenSoftInput = Boolean.TRUE;
            BasePopupView makeMoneyLbDialog = new MakeMoneyLbDialog(adapter.getContext());
            // The options are attached before show() is called, so they are already set when it
            // runs.
            makeMoneyLbDialog.popupInfo = options;
            makeMoneyLbDialog.show();
        }
    }
}
