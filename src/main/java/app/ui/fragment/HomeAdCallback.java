/*
 * Shows a home ad popup for a CommandFragment from a CommandPicBean. The dialog opens only when
 * ads is present, its status equals "1" and its cover is non-empty. It is a HomeAdDialog with a
 * black navigation bar that closes on back press but not on an outside tap. showToast ignores
 * failures.
 */
package app.ui.fragment;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.core.PopupInfo;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.CommandPicBean;
import com.elmefen.btbox.view.dialog.HomeAdDialog;

import app.view.CommandPicView;

import kotlin.jvm.internal.Intrinsics;

public final class HomeAdCallback implements CommandPicView {
    public final CommandFragment fragment;

    public HomeAdCallback(CommandFragment commandFragment) {
        this.fragment = commandFragment;
    }

    /**
     * Failures leave the screen as it is and show no message.
     */
    @Override // app.view.CommandPicView
    public void showToast(String str) {
    }

    @Override // app.view.CommandPicView
    public void showCommandPic(CommandPicBean commandPicBean) {
        // The three checks are nested, so a missing ads object, any status other than "1", or an
        // empty cover each end without a popup.
        if (commandPicBean.getAds() != null) {
            CommandPicBean.AdsDTO ads = commandPicBean.getAds();
            if (Intrinsics.areEqual(ads.getStatus(), "1")) {
                CommandPicBean.AdsDTO ads2 = commandPicBean.getAds();
                if (!TextUtils.isEmpty(ads2.getCover())) {
                    this.fragment.getContext();
                    PopupInfo popupInfo = new PopupInfo();
                    // requireContext() throws IllegalStateException when the fragment has no
                    // context, so this step needs the fragment to be attached.
                    popupInfo.navigationBarColor = this.fragment.requireContext().getResources().getColor(R.color.black);
                    popupInfo.isDismissOnBackPressed = Boolean.TRUE;
                    popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
                    FragmentActivity activity = this.fragment.getActivity();
                    // The dialog gets the whole bean, not just the ad object, and is created with
                    // the fragment's activity.
                    HomeAdDialog homeAdDialog = new HomeAdDialog(activity, commandPicBean);
                    // popupInfo is assigned before show() is called on the dialog.
                    homeAdDialog.popupInfo = popupInfo;
                    homeAdDialog.show();
                }
            }
        }
    }
}
