/*
 * Shows a TradeUseDialog when clicked, built with the adapter's context. The dialog has a black
 * navigation bar and closes either by the back key or by a touch outside it.
 */
package app.adapter;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.elmefen.btbox.R;
import com.elmefen.btbox.view.dialog.TradeUseDialog;

public final class TradeUseClickListener implements View.OnClickListener {
    public final TradeRecordAdapter adapter;

    public TradeUseClickListener(TradeRecordAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.getContext();
        com.lxj.xpopup.core.PopupInfo options = new com.lxj.xpopup.core.PopupInfo();
        options.navigationBarColor = this.adapter.getContext().getResources().getColor(R.color.black);
        // The chained assignment sets both dismiss flags to TRUE in one statement.
        options.isDismissOnTouchOutside = options.isDismissOnBackPressed = Boolean.TRUE;
        BasePopupView dialog = new TradeUseDialog(this.adapter.getContext());
        dialog.popupInfo = options;
        dialog.show();
    }
}
