/*
 * Maps a click on a home menu row to a destination chosen by the row's layout position, read at
 * click time from the holder that CommandAdAdapter supplies. Positions 0, 1, 3, 6, 7 and 8 open
 * screens directly. Positions 2 and 5 post a tab-change message on the default EventBus instead of
 * starting an activity. Positions 4 and 9 first require a non-empty AppApplication.userId, and
 * positions outside 0 to 9 do nothing.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.EventMainTabChangeMsg;
import com.elmefen.btbox.ui.activity.AccountTradeActivity;
import com.elmefen.btbox.ui.activity.CouponFreeActivity;
import com.elmefen.btbox.ui.activity.FunPlayActivity;
import com.elmefen.btbox.ui.activity.InviteActivity;
import com.elmefen.btbox.ui.activity.LoginActivity;
import com.elmefen.btbox.ui.activity.MyFLActivity;
import com.elmefen.btbox.ui.activity.NewGameActivity;
import com.elmefen.btbox.ui.activity.ServerActivity;
import com.elmefen.btbox.ui.activity.SpecialCardActivity;

import common.util.ActivityUtils;
import kotlin.jvm.internal.Intrinsics;

public final class HomeMenuClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // The position is read on each click rather than captured at bind time, so the order of
        // the adapter's data decides which branch runs.
        if (this.holder.getLayoutPosition() == 0) {
            NewGameActivity.Companion.start(this.adapter.getContext(), 1);
        } else if (this.holder.getLayoutPosition() == 1) {
            Context context = this.adapter.getContext();
            ActivityUtils.startActivity(context, "context", context, FunPlayActivity.class);
        } else {
            if (this.holder.getLayoutPosition() == 2) {
                org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();
                // Posts first value 3 and second value 0; position 5 posts the same message type
                // with 2 as its second value.
                eventBus.post(new EventMainTabChangeMsg(3, 0, 0));
            } else if (this.holder.getLayoutPosition() == 3) {
                Context context = this.adapter.getContext();
                ActivityUtils.startActivity(context, "context", context, CouponFreeActivity.class);
            } else if (this.holder.getLayoutPosition() == 4) {
                Context context = this.adapter.getContext();
                Intrinsics.checkNotNullParameter(context, "context");
                // A null or empty userId counts as logged out.
                boolean islog = !TextUtils.isEmpty(AppApplication.userId);
                // A logged-out user is sent to the login screen with request code 10010. This
                // needs the context to be a FragmentActivity, or the cast throws.
                if (!islog) {
                    // Not logged in: open the login screen first
                    Intent authIntent = new Intent(context, LoginActivity.class);
                    ((androidx.fragment.app.FragmentActivity) context).startActivityForResult(authIntent, 10010);

                }
                // Tested against the value computed before the login screen opened, so this click
                // opens the special card screen only for a user already logged in.
                if (islog) {
                    SpecialCardActivity.start(this.adapter.getContext());
                }
            } else if (this.holder.getLayoutPosition() == 5) {
                org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();
                eventBus.post(new EventMainTabChangeMsg(3, 2, 0));
            } else if (this.holder.getLayoutPosition() == 6) {
                Context context = this.adapter.getContext();
                ActivityUtils.startActivity(context, "context", context, MyFLActivity.class);
            } else if (this.holder.getLayoutPosition() == 7) {
                Context context = this.adapter.getContext();
                ActivityUtils.startActivity(context, "context", context, AccountTradeActivity.class);
            } else if (this.holder.getLayoutPosition() == 8) {
                Context context = this.adapter.getContext();
                ActivityUtils.startActivity(context, "context", context, ServerActivity.class);
            } else if (this.holder.getLayoutPosition() == 9) {
                Context context = this.adapter.getContext();
                Intrinsics.checkNotNullParameter(context, "context");
                boolean islog = !TextUtils.isEmpty(AppApplication.userId);
                // Same login gate as position 4, with request code 10010 and the FragmentActivity
                // cast, before the invite screen can open.
                if (!islog) {
                    // Not logged in: open the login screen first
                    Intent authIntent = new Intent(context, LoginActivity.class);
                    ((androidx.fragment.app.FragmentActivity) context).startActivityForResult(authIntent, 10010);

                }
                if (islog) {
                    InviteActivity.start(this.adapter.getContext());
                }
            }
        }
    }

    public HomeMenuClickListener(CommandAdAdapter homeMenuAdapter, BaseViewHolder baseViewHolder) {
        this.adapter = homeMenuAdapter;
        this.holder = baseViewHolder;
    }

    public final CommandAdAdapter adapter;

    public final BaseViewHolder holder;

}
