package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.adapter.TradeRecordAdapter;

import com.elmefen.btbox.bean.TradeRecordBean;
import com.elmefen.btbox.ui.activity.AccountSaleInputModifyActivity;
import com.elmefen.btbox.ui.activity.ShopDetailActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both modes send the record id under "tid". Mode 0 opens AccountSaleInputModifyActivity. Mode 1
 * opens ShopDetailActivity and also sends originator_id and isMy. Any other mode throws a
 * NullPointerException on click.
 */
public final class TradeRecordClickListener implements View.OnClickListener {
    public final int mode;
    public final Object host;
    public final Object item;

    public TradeRecordClickListener(int i, Object obj, Object obj2) {
        this.mode = i;
        this.host = obj;
        this.item = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i == 0) {
            Context y1 = ((TradeRecordAdapter) this.host).getContext();
            String id = ((TradeRecordBean.ListsDTO) this.item).getId();
            Intrinsics.checkNotNullExpressionValue(id, "item.id");
            Intrinsics.checkNotNullParameter(y1, "context");
            Intrinsics.checkNotNullParameter(id, "tid");
            Intent intent = new Intent(y1, AccountSaleInputModifyActivity.class);
            intent.putExtra("tid", id);
            y1.startActivity(intent);
        } else if (i == 1) {
            Context y12 = ((TradeRecordAdapter) this.host).getContext();
            String id2 = ((TradeRecordBean.ListsDTO) this.item).getId();
            Intrinsics.checkNotNullExpressionValue(id2, "item.id");
            String originator_id = ((TradeRecordBean.ListsDTO) this.item).getOriginator_id();
            Intrinsics.checkNotNullExpressionValue(originator_id, "item.originator_id");
            Intrinsics.checkNotNullParameter(y12, "context");
            Intrinsics.checkNotNullParameter(id2, "tid");
            // originator_id is sent under the key "gid", not under its own name.
            Intrinsics.checkNotNullParameter(originator_id, "gid");
            Intent intent2 = new Intent(y12, ShopDetailActivity.class);
            intent2.putExtra("tid", id2);
            intent2.putExtra("gid", originator_id);
            // Mode 1 always sends isMy as true. Mode 0 sends no such extra.
            intent2.putExtra("isMy", true);
            y12.startActivity(intent2);
        } else {
            throw null;
        }
    }
}
