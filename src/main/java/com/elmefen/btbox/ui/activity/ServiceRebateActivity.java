/*
 * Shows the offline-benefit menu: it sets the title and gives the back button and two rebate rows
 * each a ClickHandler with a position code and this activity as owner. Back finishes the screen;
 * the two rebate options read the static AppApplication.userId at click time and either open the
 * not-exchanged or not-received screen or start LoginActivity for a result with request code
 * 10010. Views come from findCachedView, which memoizes findViewById in a map created on first
 * lookup.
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
 * 线下福利界面
 */
public final class ServiceRebateActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        // This layout must define tv_title, iv_back and both rebate rows; otherwise findViewById
        // yields null and the following setText or setOnClickListener throws NullPointerException.
        return R.layout.activity_service_rebate;
    }

    @Override
    public void initView() {
        TextView tvTitle = (TextView) findCachedView(R.id.tv_title);
        tvTitle.setText("线下福利问题");
    }

    @Override
    public void initData() {
    }

    /**
     * Three handler instances share one class; the position code each carries selects its branch
     * in onClick.
     */
    @Override
    public void initListener() {
        ((ImageButton) findCachedView(R.id.iv_back)).setOnClickListener(new ClickHandler(0, this));
        ((TextView) findCachedView(R.id.tv_service_rebate_no_exchange)).setOnClickListener(new ClickHandler(1, this));
        ((TextView) findCachedView(R.id.tv_service_rebate_no_get)).setOnClickListener(new ClickHandler(2, this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 0: back, 1: rebate not exchanged, 2: rebate not received.
     * Items 1 and 2 require a logged-in user, otherwise the login screen is opened.
     */
    public static final class ClickHandler implements View.OnClickListener {
        /**
         * Constant for the handler's lifetime; only 0, 1 and 2 have branches.
         */
        public final int position;
        /**
         * Typed as Object but cast to ServiceRebateActivity in each branch, so an owner of any
         * other type throws ClassCastException on click.
         */
        public final Object owner;

        @Override
        public final void onClick(View view) {
            // Positions outside 0 to 2 fall through to throw null, which raises
            // NullPointerException.
            if (position != 0) {
                if (position != 1) {
                    if (position != 2) {
                        throw null;
                    } else {
                        ComponentActivity activity = (ServiceRebateActivity) owner;
                        Context context = activity;
                        boolean loggedIn;
                        boolean notLoggedIn;

                        // Read from the static field on every click, so the result follows the
                        // current login state.
                        String userId = AppApplication.userId;

                        // Null and zero-length ids are treated alike; userId "" gives loggedIn
                        // false and the login screen opens instead of the not-received screen.
                        notLoggedIn = TextUtils.isEmpty(userId);
                        if(notLoggedIn){
                            loggedIn = false;
                        }else{
                            loggedIn = true;
                        }

                        if (loggedIn) {
                            context.startActivity(new Intent(context, ServerRebateNoGetActivity.class));
                        } else {
                            // Request code 10010 matches the value used by the other rebate option
                            // when it sends the user to log in.
                            activity.startActivityForResult(new Intent(activity, LoginActivity.class), 10010);
                        }
                    }
                } else {
                    ComponentActivity activity = (ServiceRebateActivity) owner;
                    Context context = activity;

                    String userId = AppApplication.userId;

                    // Single-flag form of the same test: true starts login, false opens the
                    // not-exchanged screen.
                    boolean userIdEmpty = TextUtils.isEmpty(userId);

                    if (userIdEmpty) {
                        activity.startActivityForResult(new Intent(activity, LoginActivity.class), 10010);
                    } else {
                        context.startActivity(new Intent(context, ServerRebateNoExchangeActivity.class));
                    }
                }
            } else {
                ((ServiceRebateActivity) owner).finish();
            }
        }

        public ClickHandler(int position, Object owner) {
            this.position = position;
            this.owner = owner;
        }
    }


    /**
     * Holds id-to-View lookups; null until findCachedView first runs, and raw-typed, so values are
     * cast on retrieval.
     */
    public HashMap viewCache;

    public View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The int id is autoboxed as the key. A stored null counts as a miss, so an id absent from
        // the layout repeats findViewById and put on each call.
        View view = (View)this.viewCache.get(id);
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
