/*
 * Opens the game detail screen for an ApkModel when its list row is clicked, taking the context
 * from PlayListAdapter and the id from the model.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.elmefen.btbox.bean.ApkModel;
import com.elmefen.btbox.ui.activity.GameDetailActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ApkDetailClickListener implements View.OnClickListener {
    public final PlayListAdapter adapter;
    /**
     * The holder's element is read only inside onClick, so a click opens whichever ApkModel the
     * holder holds at that moment, not the one it held at construction.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef item;
    @Override
    public final void onClick(View it) {
        Context ctx = adapter.getContext();
        String id = ((ApkModel) item.element).id;
        // A null id throws a NullPointerException here, so no screen is launched without an id.
        Intrinsics.checkNotNullExpressionValue(id, "apkModel.id");
        GameDetailActivity.launch(ctx, id);
    }

    public ApkDetailClickListener(PlayListAdapter adapter, kotlin.jvm.internal.Ref.ObjectRef apkModel) {
        this.adapter = adapter;
        this.item = apkModel;
    }
}
