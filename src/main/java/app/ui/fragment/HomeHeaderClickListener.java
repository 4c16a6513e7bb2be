/*
 * Handles clicks on the home header, choosing by the action code given at construction: 0 opens
 * search, 1 opens downloads, and 2 opens messages. For code 2, if AppApplication.uid is empty, the
 * login screen is opened for a result instead. The target is cast to HomeFragment in every branch.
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

public final class HomeHeaderClickListener implements View.OnClickListener {
    /**
     * Set by HomeFragment.initListener to 0, 1 or 2.
     */
    public final int action;
    /**
     * Held as Object but cast to HomeFragment on every click, so a target of another type throws
     * ClassCastException.
     */
    public final Object target;

    public HomeHeaderClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        // Cleared only in branch 2 when no uid is set, so exactly one of login or messages opens.
        boolean loggedIn = true;
        if (i == 0) {
            Context context = ((HomeFragment) this.target).getActivity();
            if (context != null) {
                Intent intent = new Intent(context, SearchActivity.class);
                context.startActivity(intent);
                return;
            }
            throw new NullPointerException();
        } else if (i == 1) {
            Context context = ((HomeFragment) this.target).getActivity();
            if (context != null) {
                Intent intent = new Intent(context, MyDownloadActivity.class);
                context.startActivity(intent);
                return;
            }
            throw new NullPointerException();
        } else if (i == 2) {
            ComponentActivity activity = ((HomeFragment) this.target).getActivity();
            if (activity == null) {
                throw new NullPointerException();
            }
            // Not logged in: open the login screen instead of the messages.
            if (TextUtils.isEmpty(AppApplication.uid)) {
                // Started on the activity, so request code 10010 comes back to the activity's
                // result handler.
                activity.startActivityForResult(new Intent(activity, LoginActivity.class), 10010);
                loggedIn = false;
            }
            if (loggedIn) {
                Context context = ((HomeFragment) this.target).getActivity();
                if (context == null) {
                    throw new NullPointerException();
                }
                Intent intent = new Intent(context, MsgActivity.class);
                context.startActivity(intent);
            }
        } else {
            throw null;
        }
    }
}
