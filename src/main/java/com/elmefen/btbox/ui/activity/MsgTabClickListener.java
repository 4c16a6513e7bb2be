/*
 * Handles clicks for the message screen, with one listener class serving several buttons through
 * an action code fixed at construction. Actions 1 to 3 share one sequence on the MsgActivity
 * target. Each sets msgType, resets pageNo to 1 and calls loadMessages. It then posts an add_time
 * request carrying that msgType and uid with a NoopCallBack, and hides one tab's marker view.
 */
package com.elmefen.btbox.ui.activity;

import android.content.Context;
import android.view.View;

import app.presenter.NoopCallBack;
import app.http.HttpConfig;
import app.http.request.HttpRequest;
import app.http.request.ApiRequest;

import com.elmefen.btbox.R;
import com.elmefen.btbox.base.AppApplication;

// 0 closes the screen, 1..3 switch to the service, system and comment messages
public final class MsgTabClickListener implements View.OnClickListener {
    /**
     * Chosen at construction and read on every click; values outside 0..3 reach the default
     * branch.
     */
    public final int action;
    /**
     * Held as Object and cast to MsgActivity in every case, so a target of any other type fails
     * with ClassCastException on click.
     */
    public final Object target;

    public MsgTabClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ((MsgActivity) target).finish();
                return;
            }

            case 1: {
                MsgActivity activity = (MsgActivity) target;
                activity.msgType = "1";
                // Switching tab starts again from the first page.
                activity.pageNo = 1;
                activity.loadMessages();
                String uid = AppApplication.userId;
                // Read back from the activity, so it is the "1" just set.
                String msgType = ((MsgActivity) target).msgType;
                Context context = HttpConfig.context;
                HttpRequest<ApiRequest> request = new ApiRequest("/cdcloud/platform/add_time");
                request.params("msg_type", msgType);
                request.params("uid", uid);
                // Sent after loadMessages has been called; the result goes to NoopCallBack.
                request.execute(new NoopCallBack());
                ((MsgActivity) target).findCachedViewById(R.id.view_msg_service).setVisibility(View.GONE);
                return;
            }

            case 2: {
                MsgActivity activity = (MsgActivity) target;
                // Same steps as case 1 with type "2"; only the hidden view differs.
                activity.msgType = "2";
                activity.pageNo = 1;
                activity.loadMessages();
                String uid = AppApplication.userId;
                String msgType = ((MsgActivity) target).msgType;
                Context context = HttpConfig.context;
                HttpRequest<ApiRequest> request = new ApiRequest("/cdcloud/platform/add_time");
                request.params("msg_type", msgType);
                request.params("uid", uid);
                request.execute(new NoopCallBack());
                ((MsgActivity) target).findCachedViewById(R.id.view_msg_system).setVisibility(View.GONE);
                return;
            }

            case 3: {
                MsgActivity activity = (MsgActivity) target;
                // Same steps again with type "3", hiding the comment marker.
                activity.msgType = "3";
                activity.pageNo = 1;
                activity.loadMessages();
                String uid = AppApplication.userId;
                String msgType = ((MsgActivity) target).msgType;
                Context context = HttpConfig.context;
                HttpRequest<ApiRequest> request = new ApiRequest("/cdcloud/platform/add_time");
                request.params("msg_type", msgType);
                request.params("uid", uid);
                request.execute(new NoopCallBack());
                ((MsgActivity) target).findCachedViewById(R.id.view_msg_comment).setVisibility(View.GONE);
                return;
            }
            default:
                // Throwing null raises a NullPointerException, so an unknown action ends the click
                // with that exception.
                throw null;
        }
    }
}
