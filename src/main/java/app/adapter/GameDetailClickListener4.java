/*
 * Opens the game detail screen for one try-to-earn row, passing the adapter's context and the
 * row's game id to GameDetailActivity.launch.
 */
package app.adapter;

import android.view.View;

import com.elmefen.btbox.bean.MakeMoneyTryBean;
import com.elmefen.btbox.ui.activity.GameDetailActivity;

public final class GameDetailClickListener4 implements View.OnClickListener {


    public final MakeMoneyTryAdapter adapter;
    public final MakeMoneyTryBean.AaDTO item;

    @Override
    public final void onClick(View it) {
        GameDetailActivity.launch(adapter.getContext(), item.getGameid());
    }

    public GameDetailClickListener4(MakeMoneyTryAdapter adapter, MakeMoneyTryBean.AaDTO item) {
        this.adapter = adapter;
        this.item = item;
    }
}
