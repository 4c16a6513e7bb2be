/*
 * Opens the game detail screen for a video record entry when it is clicked, passing the adapter's
 * context and the id of the entry held since the listener was made.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.elmefen.btbox.bean.VideoRecordBean;
import com.elmefen.btbox.ui.activity.GameDetailActivity;

public final class VideoRecordClickListener implements View.OnClickListener {

    public final VideoRecordAdapter adapter;
    public final VideoRecordBean.ListDTO item;

    public VideoRecordClickListener(VideoRecordAdapter adapter, VideoRecordBean.ListDTO item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {

        // Uses the same GameDetailActivity.launch call as CollectionClickListener2, so both lists
        // reach the detail screen by game id.
        Context context = adapter.getContext();
        String id = item.getId();

        GameDetailActivity.launch(context, id);
    }
}
