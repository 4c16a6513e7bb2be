/*
 * Centered popup whose layout holds a single confirm text view. onCreate looks that view up once
 * through viewCache and gives it a TradeUseDismissListener built on this dialog.
 */
package com.elmefen.btbox.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.ui.dialog.TradeUseDismissListener;

import com.lxj.xpopup.core.CenterPopupView;
import com.elmefen.btbox.R;

import java.util.HashMap;

public final class TradeUseDialog extends CenterPopupView {
    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_trade_use;
    }

    @Override
    public void onCreate() {
        // viewCache is created on first use, and this class only ever stores the confirm view in
        // it.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View rootView = (View) viewCache.get(R.id.tv_dialog_trade_use_confirm);
        if (rootView == null) {
            rootView = findViewById(R.id.tv_dialog_trade_use_confirm);
            viewCache.put(R.id.tv_dialog_trade_use_confirm, rootView);
        }
        ((TextView) rootView).setOnClickListener(new TradeUseDismissListener(this));
    }

    public HashMap viewCache;


    public TradeUseDialog(Context context) {
        super(context);
    }
}
