/*
 * Shows the payment-problem menu: it sets the title, then gives the back button and two option
 * rows each a ClickHandler tagged with a position code and holding this activity as owner. On
 * click, back closes the screen, while the two options read the static AppApplication.userId and
 * either open the matching detail screen or start LoginActivity for a result with request code
 * 10010. Every view lookup goes through findCachedView, which keeps findViewById results in a map
 * it creates on first use.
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
 * 支付问题界面
 */
public final class ServerPayOrderActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        // The layout must contain tv_title, iv_back and both option rows; findViewById returns
        // null for a missing id, and the setText or setOnClickListener call on it then throws
        // NullPointerException.
        return R.layout.activity_server_pay_order;
    }

    @Override
    public void initView() {
        TextView tvTitle = (TextView) findCachedView(R.id.tv_title);
        tvTitle.setText("支付问题");
    }

    @Override
    public void initData() {
    }

    /**
     * Each view gets its own handler instance with a fixed position code, so one class serves all
     * three views and onClick only dispatches on that code.
     */
    @Override
    public void initListener() {
        ((ImageButton) findCachedView(R.id.iv_back)).setOnClickListener(new ClickHandler(0, this));
        ((TextView) findCachedView(R.id.tv_server_pay_order_no_get)).setOnClickListener(new ClickHandler(1, this));
        ((TextView) findCachedView(R.id.tv_server_pay_order_fail)).setOnClickListener(new ClickHandler(2, this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 0: back, 1: order not received, 2: payment failed.
     * Items 1 and 2 require a logged-in user, otherwise the login screen is opened.
     */
    public static final class ClickHandler implements View.OnClickListener {
        /**
         * Set once in the constructor; only 0, 1 and 2 lead anywhere.
         */
        public final int position;
        /**
         * Declared as Object but cast to ServerPayOrderActivity in every branch, so any other
         * owner fails with ClassCastException when clicked.
         */
        public final Object owner;

        @Override
        public final void onClick(View view) {
            // Nested inequality checks dispatch on position; a value outside 0 to 2 reaches throw
            // null, which raises NullPointerException.
            if (position != 0) {
                if (position != 1) {
                    if (position != 2) {
                        throw null;
                    } else {
                        ComponentActivity activity = (ServerPayOrderActivity) owner;
                        Context context = activity;
                        boolean loggedIn;
                        boolean notLoggedIn;

                        // Read at click time rather than cached, so a login finished after this
                        // screen opened counts on the next click.
                        String userId = AppApplication.userId;

                        // TextUtils.isEmpty is true for both null and a zero-length id; for
                        // example userId "" gives notLoggedIn true, loggedIn false, and opens the
                        // login screen.
                        notLoggedIn = TextUtils.isEmpty(userId);
                        if(notLoggedIn){
                            loggedIn = false;
                        }else{
                            loggedIn = true;
                        }

                        if (loggedIn) {
                            context.startActivity(new Intent(context, ServerPayOrderFailActivity.class));
                        } else {
                            // The login screen is started for a result with request code 10010
                            // instead of opening the failure screen directly.
                            activity.startActivityForResult(new Intent(activity, LoginActivity.class), 10010);
                        }
                    }
                } else {
                    ComponentActivity activity = (ServerPayOrderActivity) owner;
                    Context context = activity;

                    String userId = AppApplication.userId;

                    // Same login test as the failure branch but written without the extra flag: an
                    // empty or null id starts login, otherwise the not-received screen opens.
                    boolean isEmpty = TextUtils.isEmpty(userId);

                    if (isEmpty) {
                        activity.startActivityForResult(new Intent(activity, LoginActivity.class), 10010);
                    } else {
                        context.startActivity(new Intent(context, ServerPayOrderNoGetActivity.class));
                    }
                }
            } else {
                ((ServerPayOrderActivity) owner).finish();
            }
        }

        public ClickHandler(int position, Object owner) {
            this.position = position;
            this.owner = owner;
        }
    }


    /**
     * Maps a view id to its View; null until the first lookup creates it, and raw-typed, so values
     * are cast when read.
     */
    public HashMap viewCache;

    public View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The int id is autoboxed as the key. A missing view is stored as null, and because a
        // stored null looks like a miss, that id is searched again on every call.
        View view = (View)this.viewCache.get(id);
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
