/*
 * Opens game detail for a ServerAdapter row, using the row's gid and the adapter's Context to
 * launch GameDetailActivity.
 */
package app.adapter;

import android.view.View;

import com.elmefen.btbox.bean.ServerBean;
import com.elmefen.btbox.ui.activity.GameDetailActivity;

public final class ServerItemClickListener implements View.OnClickListener {
    public final ServerAdapter adapter;
    public final ServerBean.ListDTO item;

    public ServerItemClickListener(ServerAdapter serverAdapter, ServerBean.ListDTO listDTO) {
        this.adapter = serverAdapter;
        this.item = listDTO;
    }

    @Override
    public final void onClick(View view) {
        GameDetailActivity.launch(this.adapter.getContext(), this.item.getGid());
    }
}
