/*
 * Opens the game detail screen for one classification list item when its view is tapped, passing
 * the adapter's context and the item's id to GameDetailActivity.launch.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.elmefen.btbox.bean.ClassificationGoodBean2;
import com.elmefen.btbox.ui.activity.GameDetailActivity;

public final class ClassificationGoodClickListener implements View.OnClickListener {

    public final ClassificationAdapter3 adapter;
    public final ClassificationGoodBean2.ListDTO item;

    public ClassificationGoodClickListener(ClassificationAdapter3 classificationAdapter3, ClassificationGoodBean2.ListDTO listDTO) {
        this.adapter = classificationAdapter3;
        this.item = listDTO;
    }

    @Override
    public final void onClick(View view) {
        // The context and id are read when the tap happens, not when the listener is built, so
        // later changes to the item's id are picked up.
        Context context = adapter.getContext();
        String id = item.getId();
        GameDetailActivity.launch(context, id);
    }
}
