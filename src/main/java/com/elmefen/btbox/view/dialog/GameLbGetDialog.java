/*
 * Shows a centered popup with a line built from code and two text buttons, close and copy, whose
 * clicks go to GameLbCopyClickListener with tags 0 and 1. code is read only once, in onCreate(),
 * so a later setCode() leaves the shown text unchanged.
 */
package com.elmefen.btbox.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.elmefen.btbox.R;

import java.util.HashMap;

import unnamed.GameLbCopyClickListener;

public final class GameLbGetDialog extends CenterPopupView {
  public HashMap _$_findViewCache;
  public String code;

  @Override
  public void onCreate() {
    ((TextView)this.findCachedView(R.id.tv_dialog_game_lb_get_close)).setOnClickListener(new GameLbCopyClickListener(0, this));
    TextView codeView = (TextView)this.findCachedView(R.id.tv_dialog_game_lb_get_code);
    // The prefix ends in four spaces before the code. A null code shows as the text null.
    codeView.setText(new StringBuilder("兑换码:    ").append(this.code).toString());
    ((TextView)this.findCachedView(R.id.tv_dialog_game_lb_get_copy)).setOnClickListener(new GameLbCopyClickListener(1, this));
  }

  /**
   * Returns the cached view for id, finding and storing it on first use. A null result is searched
   * again on the next call.
   */
  public View findCachedView(int id) {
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

  public final String getCode() {
    return this.code;
  }

  @Override
  public int getImplLayoutId() {
    return R.layout.dialog_game_lb_get;
  }

  public final void setCode(String code) {
    this.code = code;
  }

  public GameLbGetDialog(Context context, String code) {
    super(context);
    this.code = code;
  }
}
