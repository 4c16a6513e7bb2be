/*
 * Tracks how far a nested command list has scrolled and, once it settles, shows the matching
 * indicator page. The adapter builds one listener per row holder and item, and `onScrolled` adds
 * every delta to the running totals. `onScrollStateChanged` asks the adapter's shared
 * `GridSnapHelper` for a snap position from those totals, maps it to a page and passes it to
 * `setupIndicator`.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.CommandListBean;
import com.elmefen.btbox.bean.GameBean;

import java.util.List;

import app.ui.helper.GridSnapHelper;

public final class CommandRecyclerScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Running sums of every scroll delta since this listener was created; they are never reset, so
     * they grow as the list moves.
     */
    public int totalDx = 0;
    public int totalDy = 0;
    public final BaseViewHolder holder;
    public final CommandListBean item;
    public final CommandListAdapter adapter;

    public CommandRecyclerScrollListener(CommandListAdapter CommandListAdapter, BaseViewHolder baseViewHolder, CommandListBean CommandListBean) {
        this.adapter = CommandListAdapter;
        this.holder = baseViewHolder;
        this.item = CommandListBean;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        int position;
        GridSnapHelper scrollHelper = this.adapter.scrollHelper;
        View view = this.holder.itemView;
        // The nested list is looked up in the holder's own row view rather than taken from the
        // `recyclerView` argument.
        RecyclerView commandList = (RecyclerView) view.findViewById(R.id.rv_command_zxsj);
        // Each page covers three snap positions, shifted down one: snap 0 to 2 gives -1, clamped
        // to 0, and snap 7 gives 7 / 3 - 1 = 1.
        int offset = scrollHelper.findTargetSnapPosition(commandList.getLayoutManager(), this.totalDx, this.totalDy) / 3 - 1;
        if (offset < 0) {
            position = 0;
        } else {
            position = offset;
        }
        // Update the indicator once scrolling has stopped
        if (newState == 0) {
            CommandListAdapter commandListAdapter = this.adapter;
            BaseViewHolder baseViewHolder = this.holder;
            List<GameBean> game_list = this.item.getGame_list();
            commandListAdapter.setupIndicator(baseViewHolder, position, game_list);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        this.totalDx += dx;
        this.totalDy += dy;
    }
}
