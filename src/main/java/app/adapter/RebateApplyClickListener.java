/*
 * Starts RebateApplyActivity for the tapped row, using the adapter's context.
 */
package app.adapter;

import android.view.View;

import com.elmefen.btbox.bean.RebateApplyBean;
import com.elmefen.btbox.ui.activity.RebateApplyActivity;

public final class RebateApplyClickListener implements View.OnClickListener {


    public final RebateApplyAdapter2 adapter;
    public final RebateApplyBean.ListsDTO item;

    @Override
    public final void onClick(View it) {
        // The four values go in this order: gid, gamename, user_amount, date.
        RebateApplyActivity.start(adapter.getContext(), item.getGid(), item.getGamename(), item.getUser_amount(), item.getDate());
    }

    public RebateApplyClickListener(RebateApplyAdapter2 adapter, RebateApplyBean.ListsDTO item) {
        this.adapter = adapter;
        this.item = item;
    }
}
