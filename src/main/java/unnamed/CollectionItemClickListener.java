/*
 * Click handler for a collection adapter row, holding the adapter and the row's
 * CollectionItemBean. Mode 0 opens CollectionListActivity with the bean's id, and mode 1 opens the
 * game detail screen for the bean's gid through GameDetailActivity.launch. Any other mode throws a
 * NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.adapter.CollectionAdapter2;

import com.elmefen.btbox.bean.CollectionItemBean;
import com.elmefen.btbox.ui.activity.CollectionListActivity;
import com.elmefen.btbox.ui.activity.GameDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CollectionItemClickListener implements View.OnClickListener {
    public final int mode;
    public final Object host;
    public final Object item;

    public CollectionItemClickListener(int mode, Object host, Object item) {
        this.mode = mode;
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i == 0) {
            Context context = ((CollectionAdapter2) this.host).getContext();
            String id = ((CollectionItemBean) this.item).getId();
            // A null id or context makes these checks throw before any Intent is built.
            Intrinsics.checkNotNullExpressionValue(id, "item.id");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(id, "cid");
            Intent intent = new Intent(context, CollectionListActivity.class);
            // The id travels under the extra key "cid".
            intent.putExtra("cid", id);
            context.startActivity(intent);
        } else if (i == 1) {
            GameDetailActivity.launch(((CollectionAdapter2) this.host).getContext(), ((CollectionItemBean) this.item).getGid());
        } else {
            throw null;
        }
    }
}
