/*
 * Click handler that marks the tapped row as the selected entry in an AccountSelectAdapter's data
 * and clears the mark on every other entry, then redraws the whole list.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class SelectItemListener implements View.OnClickListener {
    public final AccountSelectAdapter adapter;
    public final BaseViewHolder holder;
    public SelectItemListener(AccountSelectAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        int size = this.adapter.getData().size();
        for (int i = 0; i < size; i++) {
            // Each element is compared with the holder's current layout position; if that position
            // matches no index, no element stays selected.
            this.adapter.getData().get(i).setSelect(i == this.holder.getLayoutPosition());
        }
        this.adapter.notifyDataSetChanged();
    }
}
