/*
 * Opens the game detail screen when a classification row is tapped, handing
 * GameDetailActivity.launch the row item's id and the context of the owning
 * GameClassificationAdapter.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.elmefen.btbox.bean.ClassificationGoodBean;
import com.elmefen.btbox.ui.activity.GameDetailActivity;

public final class ClassificationClickListener implements View.OnClickListener {
    public final GameClassificationAdapter adapter;
    public final ClassificationGoodBean.DataDTO.GameListDTO item;

    public ClassificationClickListener(GameClassificationAdapter adapter, ClassificationGoodBean.DataDTO.GameListDTO item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The context is fetched from the adapter at click time rather than stored in this
        // listener.
        Context context = this.adapter.getContext();
        String id = this.item.getId();
        GameDetailActivity.launch(context,id);
    }
}
