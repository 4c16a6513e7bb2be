package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Objects;

/**
 * Sets the isEnableLoadMore flag of the adapter's load-more module to true unless the found
 * positions show the whole list. This runnable never clears the flag.
 */
public final class ScrollCheckRunnable implements Runnable {
    public final int mode;
    public final Object adapter;
    public final Object layoutManager;

    @Override
    public final void run() {
        // -1 means no position. In mode 1 it is also the starting maximum.
        int position = -1;
        // 0: linear layout, 1: staggered grid layout; sets the flag unless every item is visible
        switch (this.mode) {
            case 0:
                BaseQuickAdapter<?, ?> target = (BaseQuickAdapter<?, ?>) this.adapter;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.layoutManager;
                Objects.requireNonNull(target);
                boolean notAllVisible = true;
                View lastView = linearLayoutManager.findViewByPosition(linearLayoutManager.findLastCompletelyVisibleItemPosition());
                // The flag stays untouched only when the last found position plus 1 equals
                // target.getItemCount() and the first found position is 0. For example, with
                // getItemCount() of 10, positions 9 and 0 leave it untouched; a null view counts
                // as -1.
                if ((lastView == null ? -1 : linearLayoutManager.getPosition(lastView)) + 1 == target.getItemCount()) {
                    View firstView = linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstCompletelyVisibleItemPosition());
                    if (firstView != null) {
                        position = linearLayoutManager.getPosition(firstView);
                    }
                    if (position == 0) {
                        notAllVisible = false;
                    }
                }
                if (notAllVisible) {
                    ((BaseQuickAdapter<?, ?>) this.adapter).getLoadMoreModule().setEnableLoadMore(true);
                    return;
                }
                return;
            case 1:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) this.layoutManager;
                int spanCount = staggeredGridLayoutManager.getSpanCount();
                int[] lastPositions = new int[spanCount];
                if (spanCount < staggeredGridLayoutManager.getSpanCount()) {
                    throw new IllegalArgumentException("Provided int[]'s size must be more than or equal to span count. Expected:"
                            + staggeredGridLayoutManager.getSpanCount() + ", array size:" + spanCount);
                }
                staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(lastPositions);
                Objects.requireNonNull((BaseQuickAdapter<?, ?>) this.adapter);
                // With zero spans the maximum stays -1. Then 0 is compared with getItemCount(), so
                // the flag is set unless getItemCount() is 0.
                if (!(spanCount == 0)) {
                    // Keeps the largest per-span position. Spans reporting 7, 9 and 8 give 9,
                    // which matches a getItemCount() of 10.
                    int maxPosition = position;
                    int index = 0;
                    while (index < spanCount) {
                        int candidate = lastPositions[index];
                        if (candidate > maxPosition) {
                            maxPosition = candidate;
                        }
                        index++;
                    }
                    position = maxPosition;
                }
                // Unlike mode 0, only the last position is compared. The first position is not
                // checked here.
                if (position + 1 != ((BaseQuickAdapter<?, ?>) this.adapter).getItemCount()) {
                    ((BaseQuickAdapter<?, ?>) this.adapter).getLoadMoreModule().setEnableLoadMore(true);
                    return;
                }
                return;
            default:
                // Any other mode throws NullPointerException.
                throw null;
        }
    }

    public ScrollCheckRunnable(int mode, Object adapter, Object layoutManager) {
        this.mode = mode;
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }
}
