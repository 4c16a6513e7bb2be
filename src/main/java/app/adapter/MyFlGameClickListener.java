/*
 * Opens MyFlGameDetailActivity for one post entry when its row is clicked, using the adapter's
 * context and the entry's id from the item captured at bind time.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.elmefen.btbox.bean.MyFlGameBean;
import com.elmefen.btbox.ui.activity.MyFlGameDetailActivity;

public final class MyFlGameClickListener implements View.OnClickListener {

    public final MyFlGameAdapter adapter;
    public final MyFlGameBean.ListsDTO item;

    public MyFlGameClickListener(MyFlGameAdapter adapter, MyFlGameBean.ListsDTO item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {

        // The context comes from the adapter when the click happens.
        Context context = adapter.getContext();
        String id = item.getId();

        MyFlGameDetailActivity.start(context, id);
    }
}
