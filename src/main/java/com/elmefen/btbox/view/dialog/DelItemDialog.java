/*
 * Shows a partial-shadow popup with one delete text view, whose clicks go to DelItemClickListener
 * along with this dialog. onItemDelListener comes from the constructor or the setter and holds the
 * onItemDel() callback.
 */
package com.elmefen.btbox.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.ui.dialog.DelItemClickListener;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.elmefen.btbox.R;

import java.util.HashMap;

/** 单条删除弹窗 */
public final class DelItemDialog extends PartShadowPopupView {
  public HashMap _$_findViewCache;
  public DelItemDialog.ItemDelListener onItemDelListener;

  @Override
  public void onCreate() {
    // An inline cached lookup: the map is created on first use, and tv_item_del is searched only
    // when the cache holds nothing for it.
    if (this._$_findViewCache == null) {
       this._$_findViewCache = new HashMap();
    }

    View itemDel = (View)this._$_findViewCache.get(R.id.tv_item_del);
    if (itemDel == null) {
       itemDel = this.findViewById(R.id.tv_item_del);
       this._$_findViewCache.put(R.id.tv_item_del, itemDel);
    }

    ((TextView)itemDel).setOnClickListener(new DelItemClickListener(this));
  }

  public final DelItemDialog.ItemDelListener getOnItemDelListener() {
    return this.onItemDelListener;
  }

  @Override
  public int getImplLayoutId() {
    return R.layout.dialog_item_del;
  }

  public final void setOnItemDelListener(DelItemDialog.ItemDelListener onItemDelListener) {
    this.onItemDelListener = onItemDelListener;
  }

  public DelItemDialog(Context context, DelItemDialog.ItemDelListener onItemDelListener) {
    super(context);
    this.onItemDelListener = onItemDelListener;
  }

  public interface ItemDelListener {
     void onItemDel();
  }
}
