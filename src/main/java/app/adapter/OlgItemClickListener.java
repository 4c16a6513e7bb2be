/*
 * Handles a tap on a prize-draw list row. A logged-in user goes to that draw's detail screen, and
 * anyone else is sent to login with a request code.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.OlgBean;
import com.elmefen.btbox.ui.activity.LoginActivity;
import com.elmefen.btbox.ui.activity.OLGDetailActivity;

public final class OlgItemClickListener implements View.OnClickListener {
    public final OlgListAdapter adapter;
    public final OlgBean bean;

    public OlgItemClickListener(OlgListAdapter olgListAdapter, OlgBean bean) {
        this.adapter = olgListAdapter;
        this.bean = bean;
    }

    @Override
    public final void onClick(View view) {
        // Login state is a non-empty `AppApplication.userId`. On the login path this context is
        // cast to `FragmentActivity`, so the adapter must hold an activity context or the cast
        // throws.
        Context context = this.adapter.getContext();
        if (!TextUtils.isEmpty(AppApplication.userId)) {
            Context detailContext = this.adapter.getContext();
            String id = this.bean.getId();
            Intent intent = new Intent(detailContext, OLGDetailActivity.class);
            // The detail screen receives the draw id under the extra key "pid".
            intent.putExtra("pid", id);
            detailContext.startActivity(intent);
            // Returning here keeps a logged-in tap from also opening login.
            return;
        }
        // Not logged in: open the login screen first
        Intent loginIntent = new Intent(context, LoginActivity.class);
        ((FragmentActivity) context).startActivityForResult(loginIntent, 10010);
    }
}
