/*
 * Opens GameDetailActivity for a collected game when its row is tapped, passing the adapter's
 * context and the bound MyCollectionGameBean's id; the bean is fixed at construction, so each row
 * needs its own listener.
 */
package app.adapter;

import android.view.View;

import com.elmefen.btbox.bean.MyCollectionGameBean;
import com.elmefen.btbox.ui.activity.GameDetailActivity;

public final class GameDetailClickListener implements View.OnClickListener {
    /**
     * 绑定数据
     */
    public final MyCollectionGameBean item;

    public final MyCollectionGameAdapter adapter;

    public GameDetailClickListener(MyCollectionGameAdapter myCollectionGameAdapter, MyCollectionGameBean myCollectionGameBean) {
        adapter = myCollectionGameAdapter;
        item = myCollectionGameBean;
    }

    @Override
    public final void onClick(View view) {
        GameDetailActivity.launch(adapter.getContext(), item.getId());
    }
}
