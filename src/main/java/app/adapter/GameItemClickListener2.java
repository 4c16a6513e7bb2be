package app.adapter;

import android.content.Context;
import android.view.View;

import com.elmefen.btbox.bean.GameBean;
import com.elmefen.btbox.ui.activity.GameDetailActivity;

/**
 * Row click for CommandH5Adapter. It opens game detail using the game's gid field, which server
 * rows use.
 */
public final class GameItemClickListener2 implements View.OnClickListener {
    public final CommandH5Adapter adapter;
    public final GameBean item;

    public GameItemClickListener2(CommandH5Adapter commandH5Adapter, GameBean gameBean) {
        this.adapter = commandH5Adapter;
        this.item = gameBean;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.adapter.getContext();
        String id = this.item.getGid();
        GameDetailActivity.launch(context, id);
    }
}
