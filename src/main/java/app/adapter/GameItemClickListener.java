/*
 * Opens the detail screen for the bound GameBean when its view is tapped. The game id is taken
 * from the bean, and the context from the owning CommandCgAdapter.
 */
package app.adapter;

import android.view.View;

import com.elmefen.btbox.bean.GameBean;
import com.elmefen.btbox.ui.activity.GameDetailActivity;

/**
 * 点击事件监听器
 */
public final class GameItemClickListener implements View.OnClickListener{
    public final CommandCgAdapter owner;
    public final GameBean bean;

    public GameItemClickListener(CommandCgAdapter owner, GameBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public final void onClick(View it) {
        GameDetailActivity.launch(this.owner.getContext(),bean.getId());
    }
}
