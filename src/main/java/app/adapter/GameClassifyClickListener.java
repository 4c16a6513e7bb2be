/*
 * Opens the game detail screen for one classification entry when its row is tapped.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.elmefen.btbox.bean.ClassificationTypeBean;
import com.elmefen.btbox.ui.activity.GameDetailActivity;

public final class GameClassifyClickListener implements View.OnClickListener {
    public final ClassificationAdapter4 adapter;
    public final ClassificationTypeBean.ListsDTO item;

    public GameClassifyClickListener(ClassificationAdapter4 classificationAdapter4, ClassificationTypeBean.ListsDTO ListsDTO) {
        this.adapter = classificationAdapter4;
        this.item = ListsDTO;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's context starts the activity, and the entry's id selects which game
        // `GameDetailActivity.launch` shows.
        Context context = this.adapter.getContext();
        String id = this.item.getId();
        GameDetailActivity.launch(context, id);
    }
}
