/*
 * Opens ShopDetailActivity for one trade row when it is clicked, passing the adapter's context,
 * the row's id and gid, and the fixed string "0".
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.elmefen.btbox.bean.GameDetailTradeBean;
import com.elmefen.btbox.ui.activity.ShopDetailActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TradeItemClickListener implements View.OnClickListener {
    public final GameDetailTradeAdapter adapter;
    public final GameDetailTradeBean.ListsDTO item;
    @Override
    public final void onClick(View it) {
        Context context = adapter.getContext();
        String id = item.getId();
        // The id and the gid are each checked before launch; if either is null, a
        // NullPointerException is thrown and nothing opens.
        Intrinsics.checkNotNullExpressionValue(id, "item.id");
        String gid = item.getGid();
        Intrinsics.checkNotNullExpressionValue(gid, "item.gid");
        ShopDetailActivity.start(context, id, gid, "0");
    }

    public TradeItemClickListener(GameDetailTradeAdapter adapter, GameDetailTradeBean.ListsDTO item) {
        this.adapter = adapter;
        this.item = item;
    }
}
