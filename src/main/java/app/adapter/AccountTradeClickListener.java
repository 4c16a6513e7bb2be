/*
 * Starts ShopDetailActivity when an account-trade row is clicked. Each instance holds one adapter
 * and one row item in final fields, so a click always opens the item it was built with, not
 * whatever a recycled view shows later.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.elmefen.btbox.bean.AccountTradeListBean;
import com.elmefen.btbox.ui.activity.ShopDetailActivity;

public final class AccountTradeClickListener implements View.OnClickListener {
    public final AccountTradeAdapter2 adapter;
    public final AccountTradeListBean.ListsDTO item;

    public AccountTradeClickListener(AccountTradeAdapter2 accountTradeAdapter2, AccountTradeListBean.ListsDTO listsDTO) {
        this.adapter = accountTradeAdapter2;
        this.item = listsDTO;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = this.adapter.getContext();
        String id = this.item.getId();
        String gid = this.item.getGid();
        ShopDetailActivity.start(context, id, gid, String.valueOf(this.item.getSell()));
    }
}
