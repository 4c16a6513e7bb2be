/*
 * Shows the report-and-complaint menu: it sets the title and gives the back button and the two
 * report rows each a ClickHandler with a position code and this activity as owner. Back finishes
 * the activity; each report option checks the static AppApplication.userId at click time and opens
 * the server or user report screen when it is non-empty, or otherwise starts LoginActivity for a
 * result with request code 10010. All view access uses findCachedView, which stores findViewById
 * results in a lazily created map.
 */
package com.elmefen.btbox.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import app.base.BaseActivity;

import com.elmefen.btbox.R;
import com.elmefen.btbox.base.AppApplication;

import java.util.HashMap;

/**
 * 举报投诉界面
 */
public final class ServerReportActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        // tv_title, iv_back and both report rows must exist in this layout, because a null view
        // from findViewById makes the next method call on it throw NullPointerException.
        return R.layout.activity_server_report;
    }

    @Override
    public void initView() {
        TextView tvTitle = (TextView) findCachedView(R.id.tv_title);
        tvTitle.setText("举报投诉");
    }

    @Override
    public void initData() {
    }

    /**
     * Each view gets a separate handler carrying a position code, so a single listener class
     * covers all three and branches inside onClick.
     */
    @Override
    public void initListener() {
        ((ImageButton) findCachedView(R.id.iv_back)).setOnClickListener(new ClickHandler(0, this));
        ((TextView) findCachedView(R.id.tv_server_report_server)).setOnClickListener(new ClickHandler(1, this));
        ((TextView) findCachedView(R.id.tv_server_report_user)).setOnClickListener(new ClickHandler(2, this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 0: back, 1: report a server, 2: report a user.
     * Items 1 and 2 require a logged-in user, otherwise the login screen is opened.
     */
    public static final class ClickHandler implements View.OnClickListener {
        /**
         * Only the codes 0, 1 and 2 are dispatched; the value never changes after construction.
         */
        public final int position;
        /**
         * Always cast to ServerReportActivity before use, so handlers must be built with that
         * activity as owner or a click throws ClassCastException.
         */
        public final Object owner;

        @Override
        public final void onClick(View view) {
            // Any code outside 0 to 2 ends at throw null, raising NullPointerException.
            if (position != 0) {
                if (position != 1) {
                    if (position != 2) {
                        throw null;
                    } else {
                        ComponentActivity activity = (ServerReportActivity) owner;
                        Context context = activity;
                        boolean loggedIn;
                        boolean notLoggedIn;

                        // Fetched fresh on each click, so logging in elsewhere takes effect
                        // without recreating this screen.
                        String userId = AppApplication.userId;

                        // isEmpty is true for null or ""; for example an empty id sets loggedIn to
                        // false and routes to LoginActivity.
                        notLoggedIn = TextUtils.isEmpty(userId);
                        if(notLoggedIn){
                            loggedIn = false;
                        }else{
                            loggedIn = true;
                        }

                        if (loggedIn) {
                            context.startActivity(new Intent(context, ServerReportUserActivity.class));
                        } else {
                            // The login activity is started for a result with request code 10010
                            // in place of the user-report screen.
                            activity.startActivityForResult(new Intent(activity, LoginActivity.class), 10010);
                        }
                    }
                } else {
                    ComponentActivity activity = (ServerReportActivity) owner;
                    Context context = activity;

                    String userId = AppApplication.userId;

                    // Mirrors the user-report check in inverted form: an empty or null id starts
                    // login, otherwise the server-report screen opens.
                    boolean isEmpty = TextUtils.isEmpty(userId);

                    if (isEmpty) {
                        activity.startActivityForResult(new Intent(activity, LoginActivity.class), 10010);
                    } else {
                        context.startActivity(new Intent(context, ServerReportServerActivity.class));
                    }
                }
            } else {
                ((ServerReportActivity) owner).finish();
            }
        }

        public ClickHandler(int position, Object owner) {
            this.position = position;
            this.owner = owner;
        }
    }


    /**
     * Cache from view id to View, built on first use; its raw type means every read needs a cast.
     */
    public HashMap viewCache;

    public View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // Lookup uses the autoboxed id. Because a null entry and an absent entry look the same
        // here, a view missing from the layout is searched for again on each call.
        View view = (View)this.viewCache.get(id);
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
