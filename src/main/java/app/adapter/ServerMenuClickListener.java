/*
 * Routes a click on a service menu row to one of eight screens, chosen by the holder's layout
 * position at click time. WorkOrderAdapter creates one listener per bind and supplies the context
 * through getContext. Positions 0 to 7 each start one activity through
 * ActivityUtils.startActivity. Any other position, including RecyclerView's -1 for a holder not
 * currently laid out, does nothing.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.ui.activity.ServerAccountActivity;
import com.elmefen.btbox.ui.activity.ServerBoxActivity;
import com.elmefen.btbox.ui.activity.ServerGameExceptionActivity;
import com.elmefen.btbox.ui.activity.ServerLoginActivity;
import com.elmefen.btbox.ui.activity.ServerPayOrderActivity;
import com.elmefen.btbox.ui.activity.ServerPropLossActivity;
import com.elmefen.btbox.ui.activity.ServerReportActivity;
import com.elmefen.btbox.ui.activity.ServiceRebateActivity;

import common.util.ActivityUtils;

public final class ServerMenuClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // The mapping follows the order of entries in WorkOrderAdapter's data, so reordering that
        // list changes which screen each row opens unless these branches change with it.
        if (this.holder.getLayoutPosition() == 0) {
            Context context = this.adapter.getContext();
            // The context is passed along with its name string, as at every other call site in
            // this method.
            ActivityUtils.startActivity(context, "context", context, ServerAccountActivity.class);
        } else if (this.holder.getLayoutPosition() == 1) {
            Context context = this.adapter.getContext();
            ActivityUtils.startActivity(context, "context", context, ServiceRebateActivity.class);
        } else if (this.holder.getLayoutPosition() == 2) {
            Context context = this.adapter.getContext();
            ActivityUtils.startActivity(context, "context", context, ServerPayOrderActivity.class);
        } else if (this.holder.getLayoutPosition() == 3) {
            Context context = this.adapter.getContext();
            ActivityUtils.startActivity(context, "context", context, ServerPropLossActivity.class);
        } else if (this.holder.getLayoutPosition() == 4) {
            Context context = this.adapter.getContext();
            ActivityUtils.startActivity(context, "context", context, ServerGameExceptionActivity.class);
        } else if (this.holder.getLayoutPosition() == 5) {
            Context context = this.adapter.getContext();
            ActivityUtils.startActivity(context, "context", context, ServerLoginActivity.class);
        } else if (this.holder.getLayoutPosition() == 6) {
            Context context = this.adapter.getContext();
            ActivityUtils.startActivity(context, "context", context, ServerBoxActivity.class);
        } else if (this.holder.getLayoutPosition() == 7) {
            Context context = this.adapter.getContext();
            // Position 7 is the last one handled; a ninth menu entry needs its own branch here or
            // its click is ignored.
            ActivityUtils.startActivity(context, "context", context, ServerReportActivity.class);
        }
    }

    public ServerMenuClickListener(WorkOrderAdapter workOrderAdapter, BaseViewHolder holder) {
        this.adapter = workOrderAdapter;
        this.holder = holder;
    }

    public final WorkOrderAdapter adapter;

    public final BaseViewHolder holder;

}
