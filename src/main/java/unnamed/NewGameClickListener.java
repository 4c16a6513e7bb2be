/*
 * Click handler for two entries of a CommandListAdapter, chosen by mode. Mode 0 starts
 * ServerActivity with a plain Intent built from the adapter's context. Mode 1 starts
 * NewGameActivity through its companion's start with the argument 0. Any other mode throws a
 * NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.adapter.CommandListAdapter;

import com.elmefen.btbox.ui.activity.NewGameActivity;
import com.elmefen.btbox.ui.activity.ServerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NewGameClickListener implements View.OnClickListener {
    public final int mode;
    public final Object host;

    public NewGameClickListener(int i, Object obj) {
        this.mode = i;
        this.host = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i == 0) {
            Context y1 = ((CommandListAdapter) this.host).getContext();
            // A null context makes this check throw before startActivity is reached.
            Intrinsics.checkNotNullParameter(y1, "context");
            y1.startActivity(new Intent(y1, ServerActivity.class));
        } else if (i == 1) {
            NewGameActivity.Companion.start(((CommandListAdapter) this.host).getContext(), 0);
        } else {
            throw null;
        }
    }
}
