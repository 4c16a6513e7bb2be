/*
 * Click handler for a VoucherMyAdapter row that opens the game detail screen for the voucher's
 * gid, not its own id, using the adapter's context at click time.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.elmefen.btbox.bean.VoucherMyBean;
import com.elmefen.btbox.ui.activity.GameDetailActivity;

public final class VoucherMyClickListener implements View.OnClickListener {
    public final VoucherMyAdapter adapter;
    public final VoucherMyBean.ListsDTO item;

    @Override
    public final void onClick(View view) {
        Context context = this.adapter.getContext();
        String gid = this.item.getGid();
        GameDetailActivity.launch(context, gid);
    }

    public VoucherMyClickListener(VoucherMyAdapter voucherMyAdapter, VoucherMyBean.ListsDTO listsDTO) {
        this.adapter = voucherMyAdapter;
        this.item = listsDTO;
    }
}
