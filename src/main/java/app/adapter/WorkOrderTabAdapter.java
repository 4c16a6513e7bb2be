/*
 * Binds each work order tab to a row in which an indicator and bold text mark the selected tab.
 * The label is set after the style in either case.
 */
package app.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.WorkOrderTabBean;

import java.util.List;
import android.view.View;

public final class WorkOrderTabAdapter extends BaseQuickAdapter<WorkOrderTabBean, BaseViewHolder> {
    public WorkOrderTabAdapter(List<WorkOrderTabBean> list) {
        super(R.layout.list_item_work_order_tab, list);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder baseViewHolder, WorkOrderTabBean workOrderTabBean) {
        // Only the bean's select flag decides the look, so a change of selection shows up only
        // when the beans are updated and the rows are bound again.
        if (workOrderTabBean.isSelect()) {
            baseViewHolder.itemView.findViewById(R.id.view_item_work_order_tab).setVisibility(View.VISIBLE);
            TextView textView = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_work_order_tab);
            // Typeface.defaultFromStyle returns the default font family in bold, so any custom
            // font on this text view is replaced.
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            // INVISIBLE keeps the indicator's space so the tab does not change height. Both
            // branches set both values because rows are recycled.
            baseViewHolder.itemView.findViewById(R.id.view_item_work_order_tab).setVisibility(View.INVISIBLE);
            TextView textView = baseViewHolder.itemView.findViewById(R.id.tv_item_work_order_tab);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // The label does not depend on selection, so it is set once, outside the branches.
        TextView tabText = baseViewHolder.itemView.findViewById(R.id.tv_item_work_order_tab);
        tabText.setText(workOrderTabBean.getName());
    }
}
