/*
 * Opens the game detail screen for a tapped collection row, using the row item's id and the owning
 * CollectionAdapter's context.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.elmefen.btbox.bean.CollectionListBean;
import com.elmefen.btbox.ui.activity.GameDetailActivity;

public final class CollectionClickListener implements View.OnClickListener {
    public final CollectionAdapter adapter;
    public final CollectionListBean.GameListDTO item;

    public CollectionClickListener(CollectionAdapter adapter, CollectionListBean.GameListDTO item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.adapter.getContext();

        // The item is fixed when CollectionAdapter binds the row, so the id always belongs to that
        // row's game.
        String id = this.item.getId();
        GameDetailActivity.launch(context,id);
    }
}
