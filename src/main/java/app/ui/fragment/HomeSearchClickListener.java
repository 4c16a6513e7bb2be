/*
 * Opens one of three screens from the header of VideoTabFragment, picked by the position constant
 * given at construction. SEARCH opens the search screen, DOWNLOAD the downloads screen, and MSG
 * the messages screen, or the login screen when no token is stored. On each click the fragment is
 * cast to VideoTabFragment, and its activity is the context for every Intent.
 */
package app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.ui.activity.LoginActivity;
import com.elmefen.btbox.ui.activity.MsgActivity;
import com.elmefen.btbox.ui.activity.MyDownloadActivity;
import com.elmefen.btbox.ui.activity.SearchActivity;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class HomeSearchClickListener implements View.OnClickListener {
    /**
     * Position values; VideoTabFragment.initListener passes each one once, for the search text,
     * the download icon and the message icon.
     */
    public static final int SEARCH = 0;
    public static final int DOWNLOAD = 1;
    public static final int MSG = 2;

    public final int position;
    /**
     * Held as Object and cast on click, so anything other than a VideoTabFragment fails with
     * ClassCastException only at click time.
     */
    public final Object fragment;

    public HomeSearchClickListener(int position, Object fragment) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Context context;
        switch (position) {
            case SEARCH:
                context = ((VideoTabFragment) fragment).getActivity();
                // throw null raises NullPointerException when getActivity() gives null, so a click never
                // passes silently.
                if (null == context) throw null;
                Intrinsics.checkNotNullExpressionValue(context, "activity!!");
                Intrinsics.checkNotNullParameter(context, "context");
                context.startActivity(new Intent(context, SearchActivity.class));
                break;
            case DOWNLOAD:
                context = ((VideoTabFragment) fragment).getActivity();
                if (null == context) throw null;
                Intrinsics.checkNotNullExpressionValue(context, "activity!!");
                Intrinsics.checkNotNullParameter(context, "context");
                context.startActivity(new Intent(context, MyDownloadActivity.class));
                break;
            case MSG:
                ComponentActivity activity = ((VideoTabFragment) fragment).getActivity();
                if (null == activity) throw null;
                Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
                Intrinsics.checkNotNullParameter(activity, "context");
                boolean loggedIn = true;
                Objects.requireNonNull(AppApplication.Companion);
                // Not logged in: open the login screen instead of the messages
                if (TextUtils.isEmpty(AppApplication.token)) {
                    // Request code 10010 identifies this login in the activity's result callback.
                    activity.startActivityForResult(new Intent(activity, LoginActivity.class), 10010);
                    loggedIn = false;
                }
                // loggedIn turns false only on the login branch, so exactly one of the two screens
                // opens per click.
                if (loggedIn) {
                    context = ((VideoTabFragment) fragment).getActivity();
                    if (null == context) throw null;
                    Intrinsics.checkNotNullExpressionValue(context, "activity!!");
                    Intrinsics.checkNotNullParameter(context, "context");
                    context.startActivity(new Intent(context, MsgActivity.class));
                }
                break;
            default:
                // Any position other than the three constants throws NullPointerException.
                throw null;
        }
    }
}
