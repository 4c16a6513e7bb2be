/*
 * Renders a list of classification tabs. Each row shows its bean's name, marks the title selected
 * and shows the indicator view only when the bean is selected, and gets an ItemSelectListener
 * built from the adapter and the row holder. Selection state lives in the beans, so a change shows
 * only after the affected rows are bound again.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.ClassificationTabBean;

import java.util.List;

public final class ClassificationAdapter extends BaseQuickAdapter<ClassificationTabBean, BaseViewHolder> {
    public OnTabSelectedListener listener;

    @Override
    public void convert(BaseViewHolder helper, ClassificationTabBean object) {
        ClassificationTabBean item = (ClassificationTabBean) object;
        TextView view = (TextView) helper.itemView.findViewById(R.id.tv_item_classification_title);
        view.setText(item.getName());
        view = (TextView) helper.itemView.findViewById(R.id.tv_item_classification_title);
        view.setSelected(item.isSelected());
        if (item.isSelected()) {
            helper.itemView.findViewById(R.id.view_item_classification_tab).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so selecting a tab does not
            // shift the row layout.
            helper.itemView.findViewById(R.id.view_item_classification_tab).setVisibility(View.INVISIBLE);
        }

        helper.itemView.setOnClickListener(new ItemSelectListener(this, helper));
    }

    public ClassificationAdapter(List<ClassificationTabBean> data) {
        super(R.layout.list_item_classification, data);
    }

    public interface OnTabSelectedListener {

        void onTabSelected(int position);

    }
}
