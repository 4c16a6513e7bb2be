/*
 * Shows a bottom popup listing the accounts in smallData, which the constructor receives.
 * onCreate() sets up a vertical list, hands smallData to an AccountSelectAdapter, and sends the
 * close and confirm text views to AccountSelectClickListener with tags 0 and 1.
 * getSelectedAccount() finds the chosen entry by reading the isSelect flag on each entry.
 * onAccountSelectListener holds the callback that takes the account. Views are found once and kept
 * in an id-keyed cache.
 */
package com.elmefen.btbox.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.AccountListBean;

import java.util.HashMap;
import java.util.List;

import app.adapter.AccountSelectAdapter;
import unnamed.AccountSelectClickListener;

/** Bottom dialog for choosing one of the small accounts. */
public final class AccountSelectDialog extends BottomPopupView {
  /**
   * Keyed by view id. It is created on the first lookup, not in the constructor.
   */
  public HashMap _$_findViewCache;
  public com.elmefen.btbox.view.dialog.AccountSelectDialog.AccountSelectListener onAccountSelectListener;
  /**
   * Both the adapter and getSelectedAccount() read this list. It must be non-null before
   * onCreate() or getSelectedAccount() runs.
   */
  public List<AccountListBean> smallData;

  @Override
  public void onCreate() {
    RecyclerView rvAccountSelect = (RecyclerView)this._$_findCachedViewById(R.id.rv_account_select);
    rvAccountSelect.setLayoutManager(new LinearLayoutManager(this.getContext()));
    RecyclerView rvAccountSelect1 = (RecyclerView)this._$_findCachedViewById(R.id.rv_account_select);
    // The adapter gets the list reference held at this moment, so a later setSmallData() does not
    // change the rows shown.
    rvAccountSelect1.setAdapter(new AccountSelectAdapter(this.smallData));
    ((TextView)this._$_findCachedViewById(R.id.tv_dialog_account_select_close)).setOnClickListener(new AccountSelectClickListener(0, this));
    ((TextView)this._$_findCachedViewById(R.id.tv_dialog_account_select_confirm)).setOnClickListener(new AccountSelectClickListener(1, this));
  }

  /**
   * Calls findViewById only when the cache holds nothing for id. A view that is not found is
   * stored as null, so the next call searches again.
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

  public final AccountSelectDialog.AccountSelectListener getOnAccountSelectListener() {
    return this.onAccountSelectListener;
  }

  /**
   * Returns the first entry whose isSelect() is true, or null when the list is empty or no entry
   * is selected. For example, with flags false, true, true it returns the entry at index 1.
   */
  public final AccountListBean getSelectedAccount() {
    int size = this.smallData.size();
    for (int i = 0; i < size; i++) {
      if (this.smallData.get(i).isSelect()) {
        return this.smallData.get(i);
      }
    }
    return null;
  }

  public final List<AccountListBean> getSmallData() {
    return this.smallData;
  }

  @Override
  public int getImplLayoutId() {
    return R.layout.dialog_account_select;
  }

  public final void setOnAccountSelectListener(AccountSelectDialog.AccountSelectListener onAccountSelectListener) {
    this.onAccountSelectListener = onAccountSelectListener;
  }

  public final void setSmallData(List<AccountListBean> smallData) {
    this.smallData = smallData;
  }

  public AccountSelectDialog(Context context, List<AccountListBean> smallData, AccountSelectDialog.AccountSelectListener onAccountSelectListener) {
    super(context);
    this.smallData = smallData;
    this.onAccountSelectListener = onAccountSelectListener;
  }

  public interface AccountSelectListener {
     void onAccountSelected(AccountListBean account);
  }
}
