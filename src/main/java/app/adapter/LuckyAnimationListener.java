/*
 * Waits for a prize-wheel animation to end, then shows a LuckyResultDialog for the drawn prize and
 * re-enables the adapter's pendingView. The dialog's dismiss callback clears every prize's
 * selected flag and refreshes the adapter, so the wheel highlight lasts only while the result is
 * shown. The start, cancel and repeat callbacks are empty.
 */
package app.adapter;

import android.animation.Animator;
import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.LuckyLuckBean;
import com.elmefen.btbox.view.dialog.LuckyResultDialog;

import java.util.Iterator;

public final class LuckyAnimationListener implements Animator.AnimatorListener {
    public LuckyAnimationListener(LuckyLuckAdapter wheel, LuckyLuckBean.PrizeDTO prize) {
        this.wheel = wheel;
        this.prize = prize;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Context context = this.wheel.getContext();
        BasePopupView dialog = new LuckyResultDialog(context, this.prize);
        this.wheel.getContext();

        com.lxj.xpopup.core.PopupInfo options = new com.lxj.xpopup.core.PopupInfo();
        options.navigationBarColor = context.getResources().getColor(R.color.black);
        // The back key closes the dialog but a touch outside does not, so the result stays until
        // it is closed on purpose.
        options.isDismissOnBackPressed = Boolean.TRUE;
        options.isDismissOnTouchOutside = Boolean.FALSE;
        // clears the selection of all prizes once the result dialog calls back
        options.xPopupCallback = new com.lxj.xpopup.interfaces.SimpleCallback() {
            @Override
            public void beforeDismiss(BasePopupView popupView) {
                // The loop walks the adapter's live data list. The notifyDataSetChanged call after
                // it is what makes rows redraw without the highlight.
                Iterator iterator = LuckyAnimationListener.this.wheel.getData().iterator();

                while(iterator.hasNext()) {
                    LuckyLuckBean.PrizeDTO it = (LuckyLuckBean.PrizeDTO)iterator.next();
                    it.setSelected(false);
                }

                LuckyAnimationListener.this.wheel.notifyDataSetChanged();
            }
        };
        dialog.popupInfo = options;
        dialog.show();
        // The view is re-enabled right after the dialog is shown; a null pendingView is skipped.
        View pendingView = this.wheel.pendingView;
        if (pendingView != null) {
            pendingView.setEnabled(true);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    public final LuckyLuckAdapter wheel;
    public final LuckyLuckBean.PrizeDTO prize;
}
