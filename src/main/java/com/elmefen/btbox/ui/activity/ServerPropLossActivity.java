/*
 * Shows the lost-item menu: it sets the title and gives the back button, the coin row and the prop
 * row each a ClickHandler with a position code and this activity as owner. A click on back
 * finishes the screen, while either loss option reads the static AppApplication.userId and opens
 * its detail screen when the id is non-empty, or otherwise starts LoginActivity for a result with
 * request code 10010. Views are fetched through findCachedView, which memoizes findViewById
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
 * 道具遗失界面
 */
public final class ServerPropLossActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        // The layout must provide tv_title, iv_back and both loss rows; a missing id makes
        // findViewById return null and the following call on it throws NullPointerException.
        return R.layout.activity_server_prop_loss;
    }

    @Override
    public void initView() {
        TextView tvTitle = (TextView) findCachedView(R.id.tv_title);
        tvTitle.setText("道具遗失");
    }

    @Override
    public void initData() {
    }

    /**
     * One handler class serves all three views; the position code passed here is what onClick
     * branches on.
     */
    @Override
    public void initListener() {
        ((ImageButton) findCachedView(R.id.iv_back)).setOnClickListener(new ClickHandler(0, this));
        ((TextView) findCachedView(R.id.tv_server_prop_loss_coin)).setOnClickListener(new ClickHandler(1, this));
        ((TextView) findCachedView(R.id.tv_server_prop_loss_prop)).setOnClickListener(new ClickHandler(2, this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 0: back, 1: coin loss, 2: prop loss.
     * Items 1 and 2 require a logged-in user, otherwise the login screen is opened.
     */
    public static final class ClickHandler implements View.OnClickListener {
        /**
         * Fixed at construction; values other than 0, 1 and 2 are not handled.
         */
        public final int position;
        /**
         * Held as Object yet cast to ServerPropLossActivity on every click, so a different owner
         * throws ClassCastException.
         */
        public final Object owner;

        @Override
        public final void onClick(View view) {
            // A position outside 0 to 2 falls through every check to throw null, which raises
            // NullPointerException.
            if (position != 0) {
                if (position != 1) {
                    if (position != 2) {
                        throw null;
                    } else {
                        ComponentActivity activity = (ServerPropLossActivity) owner;
                        Context context = activity;
                        boolean loggedIn;
                        boolean notLoggedIn;

                        // Login state comes from the shared static field at the moment of the
                        // click, not from anything stored in this handler.
                        String userId = AppApplication.userId;

                        // A null or zero-length id both count as logged out; userId null, for
                        // example, leads to the login screen.
                        notLoggedIn = TextUtils.isEmpty(userId);
                        if(notLoggedIn){
                            loggedIn = false;
                        }else{
                            loggedIn = true;
                        }

                        if (loggedIn) {
                            context.startActivity(new Intent(context, ServerPropLossPropActivity.class));
                        } else {
                            // Request code 10010 is the same value every option on this screen
                            // passes when it sends the user to log in.
                            activity.startActivityForResult(new Intent(activity, LoginActivity.class), 10010);
                        }
                    }
                } else {
                    ComponentActivity activity = (ServerPropLossActivity) owner;
                    Context context = activity;

                    String userId = AppApplication.userId;

                    // Same check as the prop branch, inverted: isEmpty true starts login, false
                    // opens the coin-loss screen.
                    boolean isEmpty = TextUtils.isEmpty(userId);

                    if (isEmpty) {
                        activity.startActivityForResult(new Intent(activity, LoginActivity.class), 10010);
                    } else {
                        context.startActivity(new Intent(context, ServerPropLossCoinActivity.class));
                    }
                }
            } else {
                ((ServerPropLossActivity) owner).finish();
            }
        }

        public ClickHandler(int position, Object owner) {
            this.position = position;
            this.owner = owner;
        }
    }


    /**
     * Lookup memo keyed by view id; created on the first findCachedView call and raw-typed, so
     * entries are cast to View on read.
     */
    public HashMap viewCache;

    public View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The id is autoboxed for the lookup. A null result, whether never looked up or stored
        // null for a missing view, triggers findViewById again and overwrites the entry.
        View view = (View)this.viewCache.get(id);
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
