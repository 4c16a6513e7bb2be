/*
 * Opens GameDetailActivity for one GameDetailInfoBean when the view it is attached to is clicked,
 * passing the bean's id.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.elmefen.btbox.bean.GameDetailInfoBean;
import com.elmefen.btbox.ui.activity.GameDetailActivity;

public final class GameDetailClickListener3 implements View.OnClickListener {
    public final GameDetailLikeAdapter adapter;
    public final GameDetailInfoBean item;

    public GameDetailClickListener3(GameDetailLikeAdapter adapter, GameDetailInfoBean gameDetailInfoBean) {
        this.adapter = adapter;
        this.item = gameDetailInfoBean;
    }

    @Override
    public final void onClick(View view) {
        // The context is read from the owning adapter at click time and is not kept by this
        // listener.
        Context context = this.adapter.getContext();
        String id = this.item.getId();
        GameDetailActivity.launch(context, id);
    }
}
