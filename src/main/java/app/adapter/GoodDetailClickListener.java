/*
 * Opens GoodGameDetailActivity for the tapped GoodBean.ListDTO, forwarding its id, color and pic
 * strings with the adapter's context. The item is captured when the listener is built, so a
 * rebound row needs a fresh listener to open the right entry.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.elmefen.btbox.bean.GoodBean;
import com.elmefen.btbox.ui.activity.GoodGameDetailActivity;

public final class GoodDetailClickListener implements View.OnClickListener {
    /**
     * 绑定数据
     */
    public final GoodBean.ListDTO item;

    public final GoodAdapter adapter;

    public GoodDetailClickListener(GoodAdapter goodAdapter, GoodBean.ListDTO listDTO) {
        adapter = goodAdapter;
        item = listDTO;
    }

    @Override
    public final void onClick(View view) {
        Context context = adapter.getContext();
        String id = item.getId();
        String color = item.getColor();
        String pic = item.getPic();
        GoodGameDetailActivity.start(context, id, color, pic);
    }
}
