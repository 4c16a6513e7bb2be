/*
 * Handles clicks on a rebate record row, where the fragment field holds the RebateRecordAdapter
 * and item holds the RebateRecordBean. Mode 0 opens RebateApplyActivity with the record's gid,
 * game name, money and time; mode 1 copies the record's ext_pt to the clipboard and shows a toast.
 * Other modes throw NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.adapter.RebateRecordAdapter;
import app.view.PayCallback;

import com.elmefen.btbox.bean.RebateRecordBean;
import com.elmefen.btbox.ui.activity.RebateApplyActivity;
import kotlin.jvm.internal.Intrinsics;

public final class RebateClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final Object fragment;
    public final Object item;

    @Override
    public final void onClick(View view) {
        // 0: open the rebate application, 1: copy the record's ext_pt
        switch (this.mode) {
            case 0:
                Context context = ((RebateRecordAdapter) this.fragment).getContext();
                String gid = ((RebateRecordBean) this.item).getGid();
                // Each of the four values must be non-null; Intrinsics throws on the first null
                // one, so the activity is not started.
                Intrinsics.checkNotNullExpressionValue(gid, "item.gid");
                String gamename = ((RebateRecordBean) this.item).getGamename();
                Intrinsics.checkNotNullExpressionValue(gamename, "item.gamename");
                String money = ((RebateRecordBean) this.item).getMoney();
                Intrinsics.checkNotNullExpressionValue(money, "item.money");
                String time = ((RebateRecordBean) this.item).getTime();
                Intrinsics.checkNotNullExpressionValue(time, "item.time");
                RebateApplyActivity.start(context, gid, gamename, money, time);
                return;
            case 1:
                // Unlike mode 0, ext_pt is passed without a null check; the adapter's context is
                // used for both the clipboard and the toast.
                PayCallback.AppUtils.copyToClipboard(((RebateRecordAdapter) this.fragment).getContext(), ((RebateRecordBean) this.item).getExt_pt());
                Toast.makeText(((RebateRecordAdapter) this.fragment).getContext(), "已复制", Toast.LENGTH_SHORT).show();
                return;
            default:
                throw null;
        }
    }

    public RebateClickListener(int mode, Object fragment, Object item) {
        this.mode = mode;
        this.fragment = fragment;
        this.item = item;
    }
}
