/*
 * Binds WorkOrderSearchBean.ListDTO entries into work-order search rows that show a type line,
 * title, time, order id and status text. A click anywhere on the row goes to a
 * WorkOrderClickListener built with this adapter and the item.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import common.util.ActivityUtils;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.WorkOrderSearchBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WorkOrderSearchAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<WorkOrderSearchBean.ListDTO, BaseViewHolder> {

    public WorkOrderSearchAdapter(List<WorkOrderSearchBean.ListDTO> data) {
        super(R.layout.list_item_work_order_search, data);
    }

    @Override
    public void convert( BaseViewHolder holder, WorkOrderSearchBean.ListDTO item) {
        TextView typeView = holder.itemView.findViewById(R.id.tv_item_work_order_search_type);
        // The type line is the label "工单类型：" followed by getTitle(), which is the same value the
        // title view shows below.
        StringBuilder builder = ActivityUtils.labelBuilder(typeView, "holder.itemView.tv_item_work_order_search_type", "工单类型：");
        typeView.setText(builder.append(item.getTitle()).toString());
        ((TextView) holder.itemView.findViewById(R.id.tv_item_work_order_search_title)).setText(item.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.tv_item_work_order_search_time)).setText(item.getAdd_time());
        ((TextView) holder.itemView.findViewById(R.id.tv_item_work_order_search_no)).setText(item.getOrder_id());
        ((TextView) holder.itemView.findViewById(R.id.tv_item_work_order_search_status)).setText(item.getStatus_str());
        // The status view is selected for any status other than "1", including null, because
        // areEqual compares its arguments with null safety.
        holder.itemView.findViewById(R.id.tv_item_work_order_search_status).setSelected(!Intrinsics.areEqual(item.getStatus(), "1"));
        holder.itemView.setOnClickListener(new  WorkOrderClickListener(this, item));

    }
}
