/*
 * Handles two clicks in a buy-notice dialog, chosen by mode. Mode 0 reads the selected state of
 * the dialog's protocol TextView. While that state is false, it shows a toast and stops; otherwise
 * it calls the dialog's confirm listener and dismisses the dialog. Mode 1 flips that same selected
 * state, so clicks routed to mode 1 decide whether a later mode 0 click goes through. Any other
 * mode throws a NullPointerException.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elmefen.btbox.R;
import com.elmefen.btbox.view.dialog.BuyNoticeDialog;

import kotlin.jvm.internal.Intrinsics;

public final class BuyNoticeClickListener implements View.OnClickListener {
    public final int mode;
    public final Object dialog;

    public BuyNoticeClickListener(int i, Object obj) {
        this.mode = i;
        this.dialog = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i == 0) {
            // Confirming requires the protocol to be accepted first
            TextView textView3 = (TextView) ((BuyNoticeDialog) this.dialog)._$_findCachedViewById(R.id.tv_dialog_buy_notice_protocol);
            Intrinsics.checkNotNullExpressionValue(textView3, "tv_dialog_buy_notice_protocol");
            // Nothing is confirmed or dismissed while the protocol view is unselected.
            if (!textView3.isSelected()) {
                Toast.makeText(((BuyNoticeDialog) this.dialog).getContext(), "\u8bf7\u9605\u8bfb\u5e76\u540c\u610f\u4ea4\u6613\u7ec6\u5219", Toast.LENGTH_SHORT).show();
                return;
            }
            ((BuyNoticeDialog) this.dialog).getOnBuyNoticeConfirmListener().onConfirm();
            ((BuyNoticeDialog) this.dialog).dismiss();
        } else if (i == 1) {
            TextView textView = (TextView) ((BuyNoticeDialog) this.dialog)._$_findCachedViewById(R.id.tv_dialog_buy_notice_protocol);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_dialog_buy_notice_protocol");
            TextView textView2 = (TextView) ((BuyNoticeDialog) this.dialog)._$_findCachedViewById(R.id.tv_dialog_buy_notice_protocol);
            Intrinsics.checkNotNullExpressionValue(textView2, "tv_dialog_buy_notice_protocol");
            // Writes the negation of the current state: unselected becomes selected and selected
            // becomes unselected, so two clicks restore the starting state.
            textView.setSelected(!textView2.isSelected());
        } else {
            throw null;
        }
    }
}
