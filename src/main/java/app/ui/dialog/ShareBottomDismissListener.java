package app.ui.dialog;

import android.view.View;

import com.elmefen.btbox.view.dialog.ShareBottomDialog;

/**
 * Click listener that sends every click on its view to the dialog's dismiss().
 */
public final class ShareBottomDismissListener implements View.OnClickListener {
    public final ShareBottomDialog dialog;

    public ShareBottomDismissListener(ShareBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
