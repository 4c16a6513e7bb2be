/*
 * Makes a tap on a BuyNumAdapter row a single choice. It marks only the tapped item selected,
 * redraws the list, then reports the position to the adapter's listener if one is set.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.bean.BuyNumBean;

public final class SelectClickListener implements View.OnClickListener {
    public final BuyNumAdapter adapter;

    public final BaseViewHolder holder;

    public SelectClickListener(BuyNumAdapter buyNumAdapter, BaseViewHolder baseViewHolder) {
        this.adapter = buyNumAdapter;
        this.holder = baseViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Each item is compared with getLayoutPosition at click time. If the holder has no
        // position (-1), every item ends up unselected and -1 reaches the listener.
        int size = this.adapter.getData().size();
        for (int i = 0; i < size; i++) {
            ((BuyNumBean) this.adapter.getData().get(i)).setSelected(i == this.holder.getLayoutPosition());
        }
        // Redraws all rows, because two of them change: the newly selected row and the one
        // selected before.
        this.adapter.notifyDataSetChanged();
        BuyNumAdapter.OnBuyNumSelectListener listener = this.adapter.listener;
        // With no listener set, the callback is skipped, but the new selection still stands.
        if (listener != null) {
            listener.onSelect(this.holder.getLayoutPosition());
        }
    }
}
