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
        b.m.b.d.d options = new b.m.b.d.d();
        options.k = R.color.black;
        options.b = options.a = Boolean.TRUE;
        BasePopupView dialog = new TradeUseDialog(this.adapter.getContext());
        dialog.a_4 = options;
        dialog.b2();
    }
}
