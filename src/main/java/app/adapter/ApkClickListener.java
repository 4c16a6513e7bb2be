/*
 * Launches the game detail screen for a download-list entry when it is clicked, passing the
 * adapter's context and the id of the ApkModel held in a shared reference.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.elmefen.btbox.bean.ApkModel;
import com.elmefen.btbox.ui.activity.GameDetailActivity;
import kotlin.jvm.internal.Ref;

public final class ApkClickListener implements View.OnClickListener {
    public ApkClickListener(DownloadListAdapter adapter, Ref.ObjectRef apkRef) {
        this.adapter = adapter;
        this.apkRef = apkRef;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.adapter.getContext();
        // The reference is read at click time, so whatever ApkModel it holds at that moment
        // supplies the id.
        String id = ((ApkModel)this.apkRef.element).id;
        GameDetailActivity.launch(context,id);
    }

    public final DownloadListAdapter adapter;
    public final Ref.ObjectRef apkRef;
}
