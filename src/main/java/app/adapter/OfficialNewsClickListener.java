/*
 * Opens an official-news entry's link in the in-app web screen when its row is tapped.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.elmefen.btbox.bean.MyFlOfficialBean;
import com.elmefen.btbox.ui.activity.WebUrlActivity;

public final class OfficialNewsClickListener implements View.OnClickListener {
    public final MyFlOfficialAdapter adapter;
    public final MyFlOfficialBean.ListsDTO item;

    public OfficialNewsClickListener(MyFlOfficialAdapter myFlOfficialAdapter, MyFlOfficialBean.ListsDTO ListsDTO) {
        this.adapter = myFlOfficialAdapter;
        this.item = ListsDTO;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.adapter.getContext();
        String openurl = this.item.getOpenurl();
        // The third argument is a fixed Chinese title passed with the entry's `openurl`.
        WebUrlActivity.launch(context, openurl, "官方动态");
    }
}
