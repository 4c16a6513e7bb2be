/*
 * Opens the game detail screen for one game when its row is tapped, passing the adapter's context
 * and the game's id to GameDetailActivity.launch.
 */
package app.adapter;

import android.view.View;

import com.elmefen.btbox.bean.GameBean;
import com.elmefen.btbox.ui.activity.GameDetailActivity;

public final class GameClickListener implements View.OnClickListener {
    public final FreshGameAdapter adapter;
    public final GameBean game;

    public GameClickListener(FreshGameAdapter freshGameAdapter, GameBean gameBean) {
        this.adapter = freshGameAdapter;
        this.game = gameBean;
    }

    @Override
    public final void onClick(View it) {
        GameDetailActivity.launch(this.adapter.getContext(), this.game.getId());
    }
}
