package app.ui.dialog;

import android.view.View;

import com.elmefen.btbox.view.dialog.TradeUseDialog;

/**
 * Click listener that sends every click on its view to the dialog's dismiss().
 */
public final class TradeUseDismissListener implements View.OnClickListener {
    public final TradeUseDialog dialog;

    public TradeUseDismissListener(TradeUseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
