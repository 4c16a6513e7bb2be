/*
 * Makes the classification tab list single-select: a tap marks only the tapped row as selected,
 * redraws the list and then reports the position to the adapter's listener if one is set.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.bean.ClassificationTabBean;

public final class ItemSelectListener implements View.OnClickListener {
    public final ClassificationAdapter adapter;
    public final BaseViewHolder holder;

    public ItemSelectListener(ClassificationAdapter classificationAdapter, BaseViewHolder viewHolder) {
        this.adapter = classificationAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View it) {
        int size = this.adapter.getData().size();
        // The position is read from the holder at tap time; for example, tapping the third of five
        // tabs leaves only index 2 selected.
        for (int i = 0; i < size; i++) {
            ((ClassificationTabBean) this.adapter.getData().get(i)).setSelected(i == this.holder.getLayoutPosition());
        }
        this.adapter.notifyDataSetChanged();
        ClassificationAdapter.OnTabSelectedListener listenner = this.adapter.listener;
        if (listenner != null) {
            listenner.onTabSelected(this.holder.getLayoutPosition());
        }
    }
}
