/*
 * Opens a WorkOrderSearchAdapter row in WebUrlActivity, loading the item's open_url with a fixed
 * title for the work order detail page.
 */
package app.adapter;

import android.view.View;

import com.elmefen.btbox.bean.WorkOrderSearchBean;
import com.elmefen.btbox.ui.activity.WebUrlActivity;

public final class WorkOrderClickListener implements View.OnClickListener {
    public final WorkOrderSearchAdapter adapter;
    public final WorkOrderSearchBean.ListDTO item;

    public WorkOrderClickListener(WorkOrderSearchAdapter workOrderSearchAdapter, WorkOrderSearchBean.ListDTO listDTO) {
        this.adapter = workOrderSearchAdapter;
        this.item = listDTO;
    }

    @Override
    public final void onClick(View view) {
        WebUrlActivity.launch(this.adapter.getContext(), this.item.getOpen_url(), "工单详情");
    }
}
