/*
 * Handles clicks for a MyLBDialog: mode 0 closes it, and mode 1 copies the item's card info to the
 * clipboard and shows a toast while leaving the dialog open; other modes throw
 * NullPointerException.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import app.view.PayCallback;

import com.elmefen.btbox.view.dialog.MyLBDialog;

public final class CardCopyClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final Object dialog;

    @Override
    public final void onClick(View view) {
        // 0: dismiss, 1: copy the card info
        switch (this.mode) {
            case 0:
                ((MyLBDialog) this.dialog).dismiss();
                return;
            case 1:
                // getItem() must return an item here, since its card info is read without a null
                // check.
                PayCallback.AppUtils.copyToClipboard(((MyLBDialog) this.dialog).getContext(), ((MyLBDialog) this.dialog).getItem().getCard_info());
                Toast.makeText(((MyLBDialog) this.dialog).getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                return;
            default:
                throw null;
        }
    }

    public CardCopyClickListener(int mode, Object dialog) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
