/*
 * Opens the welfare detail screen for one entry of a game's welfare list, passing the adapter's
 * context and the entry id.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.elmefen.btbox.bean.GameDetailWelfareHdBean;
import com.elmefen.btbox.ui.activity.MyFlGameDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WelfareDetailClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        Context context = this.adapter.getContext();
        String id = this.item.getId();
        Intrinsics.checkNotNullExpressionValue(id, "item.id");
        // The id was checked just above, so a null id throws there instead of starting the screen.
        MyFlGameDetailActivity.start(context, id);

    }

    public WelfareDetailClickListener(GameDetailWelfareAdapter gameDetailWelfareAdapter, GameDetailWelfareHdBean.ListsDTO listsDTO) {
        this.adapter = gameDetailWelfareAdapter;
        this.item = listsDTO;
    }

    public final GameDetailWelfareAdapter adapter;

    public final GameDetailWelfareHdBean.ListsDTO item;

}
