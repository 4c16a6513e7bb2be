/*
 * Opens the game detail screen for the item's gid when clicked, taking the context from the
 * GameCommandAdapter it was built with.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.elmefen.btbox.bean.GameBean;
import com.elmefen.btbox.ui.activity.GameDetailActivity;

public final class FreshGameClickListener implements View.OnClickListener {
    public final GameCommandAdapter adapter;
    public final GameBean item;

    public FreshGameClickListener(GameCommandAdapter adapter, GameBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.adapter.getContext();
        // The gid is passed here, whereas the other row listeners in this package pass getId.
        String gid = this.item.getGid();
        GameDetailActivity.launch(context,gid);
    }
}
