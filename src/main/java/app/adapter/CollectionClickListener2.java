/*
 * Opens the game detail screen for one collection entry when its card is clicked, using the
 * adapter's context and the entry captured when the row was bound.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.elmefen.btbox.bean.CollectionItemBean;
import com.elmefen.btbox.ui.activity.GameDetailActivity;

public final class CollectionClickListener2 implements View.OnClickListener {

    public final CollectionCardAdapter adapter;
    public final CollectionItemBean.GameListDTO item;

    public CollectionClickListener2(CollectionCardAdapter adapter, CollectionItemBean.GameListDTO item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {

        // The context is read from the adapter at click time, not from the clicked view.
        Context context = adapter.getContext();
        String id = item.getId();

        GameDetailActivity.launch(context, id);
    }
}
