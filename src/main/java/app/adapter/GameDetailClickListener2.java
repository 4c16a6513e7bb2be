/*
 * Opens the game detail screen for one item of a MyDownloadLikeAdapter, passing the adapter's
 * context and the item's id to GameDetailActivity.launch when the view is tapped.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.elmefen.btbox.bean.MyDownloadBean;
import com.elmefen.btbox.ui.activity.GameDetailActivity;

public final class GameDetailClickListener2 implements View.OnClickListener {

    public final MyDownloadLikeAdapter adapter;
    /**
     * The item is fixed at construction, so a new listener is needed whenever a row is bound to a
     * different entry.
     */
    public final MyDownloadBean.YourLikeDTO item;

    public GameDetailClickListener2(MyDownloadLikeAdapter myDownloadLikeAdapter, MyDownloadBean.YourLikeDTO yourLikeDTO) {
        this.adapter = myDownloadLikeAdapter;
        this.item = yourLikeDTO;
    }

    @Override
    public final void onClick(View view) {
        Context context = adapter.getContext();
        String id = item.getId();
        GameDetailActivity.launch(context, id);
    }
}
