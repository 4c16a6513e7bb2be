/*
 * Opens the game detail screen for one game of a collection list when its row is clicked, taking
 * the context from CollectionAdapter3 and the id from the GameListDTO captured at construction.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.elmefen.btbox.bean.CollectionItemBean;
import com.elmefen.btbox.ui.activity.GameDetailActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CollectionItemClickListener2 implements View.OnClickListener {
    public final CollectionAdapter3 adapter;
    public final CollectionItemBean.GameListDTO item;
    @Override
    public final void onClick(View it) {
        Context context = adapter.getContext();
        String id = item.getId();
        // A null id throws a NullPointerException here, before GameDetailActivity.launch is
        // reached.
        Intrinsics.checkNotNullExpressionValue(id, "item.id");
        GameDetailActivity.launch(context, id);
    }

    public CollectionItemClickListener2(CollectionAdapter3 adapter, CollectionItemBean.GameListDTO item) {
        this.adapter = adapter;
        this.item = item;
    }
}
