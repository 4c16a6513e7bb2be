/*
 * Starts ShopDetailActivity when a row bound to a ShopCommandBean is clicked. It takes the Context
 * from the AccountTradeAdapter it was built with and passes the bean's id and gid, along with its
 * sell value converted by String.valueOf.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.elmefen.btbox.bean.ShopCommandBean;
import com.elmefen.btbox.ui.activity.ShopDetailActivity;

public final class ShopCommandClickListener implements View.OnClickListener {
    public final AccountTradeAdapter adapter;
    public final ShopCommandBean item;

    public ShopCommandClickListener(AccountTradeAdapter accountTradeAdapter, ShopCommandBean shopCommandBean) {
        this.adapter = accountTradeAdapter;
        this.item = shopCommandBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = this.adapter.getContext();
        String id = this.item.getId();
        String gid = this.item.getGid();
        ShopDetailActivity.start(context, id, gid, String.valueOf(this.item.getSell()));
    }
}
