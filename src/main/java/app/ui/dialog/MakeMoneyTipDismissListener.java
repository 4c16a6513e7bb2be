package app.ui.dialog;

import android.view.View;

import com.elmefen.btbox.view.dialog.MakeMoneyTaskTipDialog;

/**
 * Click listener that sends every click on its view to the dialog's dismiss().
 */
public final class MakeMoneyTipDismissListener implements View.OnClickListener {
    public final MakeMoneyTaskTipDialog dialog;

    public MakeMoneyTipDismissListener(MakeMoneyTaskTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
