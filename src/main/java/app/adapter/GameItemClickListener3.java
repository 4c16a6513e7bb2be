/*
 * Click handler that opens the game detail screen for one game, using the context of the owning
 * CommandAdapter.
 */
package app.adapter;

import android.view.View;

import com.elmefen.btbox.bean.GameBean;
import com.elmefen.btbox.ui.activity.GameDetailActivity;

public final class GameItemClickListener3 implements View.OnClickListener {
    public final CommandAdapter adapter;
    public final GameBean game;

    public GameItemClickListener3(CommandAdapter adapter, GameBean game) {
        this.adapter = adapter;
        this.game = game;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The game is the one captured at construction, not looked up from the row again.
        GameDetailActivity.launch(this.adapter.getContext(), this.game.getId());
    }
}
