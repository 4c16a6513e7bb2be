/*
 * Click handler for a trade record row, holding a TradeRecordAdapter and a
 * TradeRecordBean.ListsDTO. Mode 0 opens AccountSaleInputModifyActivity with the record's id as
 * "tid". Mode 1 opens ShopDetailActivity with the id as "tid", originator_id as "gid" and "isMy"
 * set to true. Each mode checks its strings and the context for null before building the Intent,
 * so a null id or originator_id throws instead of starting an activity. Any other mode throws a
 * NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.adapter.TradeRecordAdapter;

import com.elmefen.btbox.bean.TradeRecordBean;
import com.elmefen.btbox.ui.activity.AccountSaleInputModifyActivity;
import com.elmefen.btbox.ui.activity.ShopDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TradeRecordClickListener implements View.OnClickListener {
    public final int mode;
    public final Object host;
    public final Object item;

    public TradeRecordClickListener(int mode, Object host, Object item) {
        this.mode = mode;
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i == 0) {
            Context context = ((TradeRecordAdapter) this.host).getContext();
            String id = ((TradeRecordBean.ListsDTO) this.item).getId();
            Intrinsics.checkNotNullExpressionValue(id, "item.id");
            // The context is checked only after the id has passed its own check.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(id, "tid");
            Intent intent = new Intent(context, AccountSaleInputModifyActivity.class);
            intent.putExtra("tid", id);
            context.startActivity(intent);
        } else if (i == 1) {
            Context context = ((TradeRecordAdapter) this.host).getContext();
            String id = ((TradeRecordBean.ListsDTO) this.item).getId();
            Intrinsics.checkNotNullExpressionValue(id, "item.id");
            // originator_id is the value that fills the "gid" extra.
            String originator_id = ((TradeRecordBean.ListsDTO) this.item).getOriginator_id();
            Intrinsics.checkNotNullExpressionValue(originator_id, "item.originator_id");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(id, "tid");
            // A null context fails only after both bean fields have passed their checks.
            Intrinsics.checkNotNullParameter(originator_id, "gid");
            Intent intent = new Intent(context, ShopDetailActivity.class);
            intent.putExtra("tid", id);
            intent.putExtra("gid", originator_id);
            // This boolean extra is true for every record opened through this listener.
            intent.putExtra("isMy", true);
            context.startActivity(intent);
        } else {
            throw null;
        }
    }
}
