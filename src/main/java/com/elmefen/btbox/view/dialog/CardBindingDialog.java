/*
 * Shows a centered card-binding popup with confirm, cancel and rule text views, whose clicks go to
 * CardBindingClickListener with tag 0, 1 or 2. It also implements EmptyView, so code holding it as
 * an EmptyView can show a toast with showToast(). The same code can also end the flow with
 * showEmpty(), which notifies onConfirmListener and closes the popup. View lookups go through an
 * id-keyed cache.
 */
package com.elmefen.btbox.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.view.EmptyView;

import com.lxj.xpopup.core.CenterPopupView;
import com.elmefen.btbox.R;

import java.util.HashMap;

import unnamed.CardBindingClickListener;

public final class CardBindingDialog extends CenterPopupView implements EmptyView {
  public HashMap _$_findViewCache;
  public CardBindingDialog.CardBindingConfirmListener onConfirmListener;

  @Override
  public void onCreate() {
    ((TextView)this._$_findCachedViewById(R.id.tv_dialog_card_binding_confirm)).setOnClickListener(new CardBindingClickListener(0, this));
    ((TextView)this._$_findCachedViewById(R.id.tv_dialog_card_binding_cancel)).setOnClickListener(new CardBindingClickListener(1, this));
    ((TextView)this._$_findCachedViewById(R.id.tv_dialog_card_binding_rule)).setOnClickListener(new CardBindingClickListener(2, this));
  }

  /**
   * A public entry point that only delegates to _$_findCachedViewById, so every caller shares the
   * same cache.
   */
  public View findCachedViewById(int id) {
    return _$_findCachedViewById(id);
  }

  /**
   * Creates the cache on first use, then returns the stored view or finds and stores it. A missing
   * view is stored as null and looked up again on the next call.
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

  public final CardBindingDialog.CardBindingConfirmListener getOnConfirmListener() {
    return this.onConfirmListener;
  }

  @Override
  public int getImplLayoutId() {
    return R.layout.dialog_card_binding;
  }

  /**
   * Shows the toast, then notifies onConfirmListener, then calls dismiss(). onConfirmListener must be
   * set before this runs, or the call throws NullPointerException.
   */
  @Override
  public void showEmpty(String msg) {
    Toast.makeText(this.getContext(), msg, Toast.LENGTH_SHORT).show();
    this.onConfirmListener.onConfirm();
    this.dismiss();
  }

  @Override
  public void showToast(String msg) {
    // Unlike showEmpty(), it only shows the message: it does not notify the listener and the popup
    // stays open.
    Toast.makeText(this.getContext(), msg, Toast.LENGTH_SHORT).show();
  }

  public final void setOnConfirmListener(CardBindingDialog.CardBindingConfirmListener onConfirmListener) {
    this.onConfirmListener = onConfirmListener;
  }

  public CardBindingDialog(Context context, CardBindingDialog.CardBindingConfirmListener onConfirmListener) {
    super(context);
    this.onConfirmListener = onConfirmListener;
  }

  public interface CardBindingConfirmListener {
     void onConfirm();
  }
}
