package app.ui.dialog;

import android.view.View;

import com.elmefen.btbox.view.dialog.CenterTipDialog;

/**
 * Click listener that sends every click on its view to the dialog's dismiss().
 */
public final class CenterTipDismissListener implements View.OnClickListener {
    public final CenterTipDialog dialog;

    public CenterTipDismissListener(CenterTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
