/*
 * Reacts to a buy-quantity choice by showing the chosen BuyNumBean's num in the dialog's item text
 * view, then clears the dialog's selectable flag.
 */
package app.ui.dialog;

import android.widget.TextView;

import app.adapter.BuyNumAdapter;

import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.BuyNumBean;
import com.elmefen.btbox.view.dialog.OLGBuyDialog;

import kotlin.jvm.internal.Intrinsics;

public final class OLGBuyItemListener implements BuyNumAdapter.OnBuyNumSelectListener {
    public final OLGBuyDialog dialog;

    public OLGBuyItemListener(OLGBuyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSelect(int position) {
        TextView tv_dialog_olg_buy_item = (TextView) dialog.getCachedView(R.id.tv_dialog_olg_buy_item);
        Intrinsics.checkNotNullExpressionValue(tv_dialog_olg_buy_item, "tv_dialog_olg_buy_item");

        // position indexes the dialog's buyNumList directly, so it must lie within that list's
        // range.
        BuyNumBean buyNumBean = (BuyNumBean) dialog.buyNumList.get(position);
        Intrinsics.checkNotNullExpressionValue(buyNumBean, "buyNumData[position]");

        tv_dialog_olg_buy_item.setText(buyNumBean.getNum());

        dialog.selectable = false;
    }
}
