/*
 * Opens the game detail screen for a hot-search item when its view is tapped, using the adapter's
 * context and the item's id.
 */
package app.adapter;

import android.view.View;

import com.elmefen.btbox.bean.SearchHotBean;
import com.elmefen.btbox.ui.activity.GameDetailActivity;

/**
 * 游戏搜索页
 */
public final class SearchHotClickListener implements View.OnClickListener {
    public final SearchHotAdapter presenter;
    public final SearchHotBean item;

    public SearchHotClickListener(SearchHotAdapter adapter, SearchHotBean item) {
        this.presenter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        GameDetailActivity.launch(presenter.getContext(), item.getId());
    }
}
