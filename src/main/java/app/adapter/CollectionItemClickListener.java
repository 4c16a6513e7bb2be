/*
 * Click handler for a collection row that opens the game detail screen for the id of the item it
 * was built with.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.elmefen.btbox.bean.CollectionListBean;
import com.elmefen.btbox.ui.activity.GameDetailActivity;

public final class CollectionItemClickListener implements View.OnClickListener {

    public final CollectionListAdapter adapter;

    public final CollectionListBean.GameListDTO item;
    @Override
    public final void onClick(View view) {
        // The context is taken from the adapter at click time, while the id comes from the item
        // captured at bind time.
        Context context = adapter.getContext();
        String id = item.getId();
        GameDetailActivity.launch(context, id);
    }

    public CollectionItemClickListener(CollectionListAdapter collectionListAdapter, CollectionListBean.GameListDTO gameListDTO) {
        this.adapter = collectionListAdapter;
        this.item = gameListDTO;
    }
}
