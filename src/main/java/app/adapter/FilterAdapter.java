/*
 * Binds filter options, marking the chosen one by setting its name view selected and showing its
 * label view.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.FilterBean;

import java.util.List;

public final class FilterAdapter extends BaseQuickAdapter<FilterBean, BaseViewHolder> {
    public FilterAdapter(List<FilterBean> data) {
        super(R.layout.list_item_filter, data);
    }

    @Override
    public void convert(BaseViewHolder holder, FilterBean item) {
        TextView textView = holder.itemView.findViewById(R.id.tv_filter_name);
        textView.setText(item.getName());
        TextView nameTextForSelected = holder.itemView.findViewById(R.id.tv_filter_name);
        // The selected state and the label visibility are both set on every bind, so a recycled
        // row never keeps another item's highlight; GONE hides the label without leaving space.
        nameTextForSelected.setSelected(item.isSelect());
        boolean isSelect = item.isSelect();
        TextView labText = holder.itemView.findViewById(R.id.tv_filter_lab);
        labText.setVisibility(isSelect ? View.VISIBLE : View.GONE);
    }
}
