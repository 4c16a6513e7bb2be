/*
 * Click handler for a GameCommandAdapter3 row that opens the game detail screen for the id of the
 * GameBean it was created with, using the adapter's current context.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.elmefen.btbox.bean.GameBean;
import com.elmefen.btbox.ui.activity.GameDetailActivity;

public final class GameClickListener2 implements View.OnClickListener {
    public final GameCommandAdapter3 adapter;
    public final GameBean item;

    @Override
    public final void onClick(View view) {
        Context context = this.adapter.getContext();
        String id = this.item.getId();
        GameDetailActivity.launch(context, id);
    }

    public GameClickListener2(GameCommandAdapter3 gameCommandAdapter3, GameBean gameBean) {
        this.adapter = gameCommandAdapter3;
        this.item = gameBean;
    }
}
