package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for an adapter item, in one of two roles chosen by mode. Mode 0 reports to the
 * adapter's item-click listener and mode 1 to its item-child-click listener. Any other mode
 * throws a NullPointerException on click.
 */
public final class AdapterItemClickListener implements View.OnClickListener {
    public final int mode;
    public final Object adapter;
    public final Object holder;

    public AdapterItemClickListener(int mode, Object adapter, Object holder) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i == 0) {
            BaseViewHolder baseViewHolder = (BaseViewHolder) this.holder;
            int adapterPosition = baseViewHolder.getAdapterPosition();
            // -1 means the holder is no longer bound to a position
            if (adapterPosition != -1) {
                // One is subtracted when hasHeaderLayout() returns true, so adapter position 5 is reported as
                // 4. Otherwise the adapter position is passed on unchanged.
                int position = adapterPosition - (((BaseQuickAdapter) this.adapter).hasHeaderLayout() ? 1 : 0);
                BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) this.adapter;
                Intrinsics.checkNotNullExpressionValue(view, "v");
                com.chad.library.adapter.base.listener.OnItemClickListener onItemClickListener = baseQuickAdapter.getOnItemClickListener();
                // With no listener set, the click does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(baseQuickAdapter, view, position);
                }
            }
        } else if (i == 1) {
            BaseViewHolder baseViewHolder = (BaseViewHolder) this.holder;
            int adapterPosition = baseViewHolder.getAdapterPosition();
            if (adapterPosition != -1) {
                int position = adapterPosition - (((BaseQuickAdapter) this.adapter).hasHeaderLayout() ? 1 : 0);
                BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) this.adapter;
                Intrinsics.checkNotNullExpressionValue(view, "v");
                OnItemChildClickListener listener = baseQuickAdapter.getOnItemChildClickListener();
                if (listener != null) {
                    listener.onItemChildClick(baseQuickAdapter, view, position);
                }
            }
        } else {
            throw null;
        }
    }
}
