/*
 * Shows a centered popup with one message and one button, both texts passed to the constructor.
 * onCreate() copies content and confirm into the two text views. It makes the button dismiss the
 * popup through CenterTipDismissListener.
 */
package com.elmefen.btbox.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.ui.dialog.CenterTipDismissListener;

import com.lxj.xpopup.core.CenterPopupView;
import com.elmefen.btbox.R;

import java.util.HashMap;

public final class CenterTipDialog extends CenterPopupView {
  public HashMap _$_findViewCache;
  public String confirm;
  public String content;

  @Override
  public void onCreate() {
    // content and confirm are copied into the views only here. Calling setContent or setConfirm
    // after onCreate() has run does not change what is shown.
    TextView textView = (TextView)this._$_findCachedViewById(R.id.tv_dialog_center_tip_content);
    textView.setText(this.content);
    textView = (TextView)this._$_findCachedViewById(R.id.tv_dialog_center_tip_confirm);
    textView.setText(this.confirm);
    ((TextView)this._$_findCachedViewById(R.id.tv_dialog_center_tip_confirm)).setOnClickListener(new CenterTipDismissListener(this));
  }

  /**
   * Returns the cached view for id, finding and storing it on first use. A null result is stored,
   * so the next call searches again.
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

  public final String getConfirm() {
    return this.confirm;
  }

  public final String getContent() {
    return this.content;
  }

  @Override
  public int getImplLayoutId() {
    return R.layout.dialog_center_tip;
  }

  public final void setConfirm(String confirm) {
    this.confirm = confirm;
  }

  public final void setContent(String content) {
    this.content = content;
  }

  public CenterTipDialog(Context context, String content, String confirm) {
    super(context);
    // The argument order is the message first, then the button label.
    this.content = content;
    this.confirm = confirm;
  }
}
