/*
 * Shows a centered notice popup built from the dialog_buy_notice layout. Clicks on its buy and
 * protocol text views go to BuyNoticeClickListener, tagged 0 and 1 so the two can be told apart.
 * onBuyNoticeConfirmListener is set through the constructor or the setter and holds the
 * confirmation callback.
 */
package com.elmefen.btbox.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.elmefen.btbox.R;

import java.util.HashMap;

import unnamed.BuyNoticeClickListener;

public final class BuyNoticeDialog extends CenterPopupView {
  public HashMap _$_findViewCache;
  /**
   * Nothing in this class reads it; other code reaches it through getOnBuyNoticeConfirmListener().
   */
  public BuyNoticeDialog.BuyNoticeConfirmListener onBuyNoticeConfirmListener;

  @Override
  public void onCreate() {
    ((TextView)this._$_findCachedViewById(R.id.tv_dialog_buy_notice_buy)).setOnClickListener(new BuyNoticeClickListener(0, this));
    ((TextView)this._$_findCachedViewById(R.id.tv_dialog_buy_notice_protocol)).setOnClickListener(new BuyNoticeClickListener(1, this));
  }

  /**
   * Looks each view up once and keeps it in _$_findViewCache. A null result is stored too, so the
   * next call searches again.
   */
  public View _$_findCachedViewById(int id) {
    if (this._$_findViewCache == null) {
       this._$_findViewCache = new HashMap();
    }

    View view = (View)this._$_findViewCache.get(id);
    if (view == null) {
       view = this.findViewById(id);
       this._$_findViewCache.put(id, view);
    }

    return view;
  }

  public final BuyNoticeDialog.BuyNoticeConfirmListener getOnBuyNoticeConfirmListener() {
    return this.onBuyNoticeConfirmListener;
  }

  @Override
  public int getImplLayoutId() {
    return R.layout.dialog_buy_notice;
  }

  public final void setOnBuyNoticeConfirmListener(BuyNoticeDialog.BuyNoticeConfirmListener onBuyNoticeConfirmListener) {
    this.onBuyNoticeConfirmListener = onBuyNoticeConfirmListener;
  }

  public BuyNoticeDialog(Context context, BuyNoticeDialog.BuyNoticeConfirmListener onBuyNoticeConfirmListener) {
    super(context);
    this.onBuyNoticeConfirmListener = onBuyNoticeConfirmListener;
  }

  public interface BuyNoticeConfirmListener {
     void onConfirm();
  }
}
