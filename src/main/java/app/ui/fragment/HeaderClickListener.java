/*
 * Routes clicks from the three header views of MakeMoneyFragment, choosing the action by the type
 * given at construction. 0 opens SearchActivity, 1 opens MyDownloadActivity, and 2 opens
 * MsgActivity only when AppApplication.userId is set, otherwise LoginActivity for a result. Each
 * branch takes the host activity from owner, which must be an attached MakeMoneyFragment; a null
 * activity throws NullPointerException before anything is started.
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
import kotlin.jvm.internal.Intrinsics;

public final class HeaderClickListener implements View.OnClickListener {

  /**
   * Picks the branch in onClick. Only 0, 1 and 2 are handled; any other value makes onClick throw.
   */
  public final int type;
  /**
   * Cast to MakeMoneyFragment in every branch, so an owner of any other type fails with
   * ClassCastException on the first click.
   */
  public final Object owner;


  @Override
  public final void onClick(View v) {
    Context ctx;
    int flag;
    switch (this.type) {
      case 0:
        ctx = ((MakeMoneyFragment) owner).getActivity();
        if (ctx == null) {
          Intrinsics.throwNpe();
          throw null;
        }

        Intrinsics.checkNotNullExpressionValue(ctx, "activity!!");
        flag = SearchActivity.defaultFlag;
        Intrinsics.checkNotNullParameter(ctx, "context");
        ctx.startActivity(new Intent(ctx, SearchActivity.class));
        break;
      case 1:
        ctx = ((MakeMoneyFragment) owner).getActivity();
        if (ctx == null) {
          Intrinsics.throwNpe();
          throw null;
        }

        Intrinsics.checkNotNullExpressionValue(ctx, "activity!!");
        flag = MyDownloadActivity.DEFAULT_PAGE;
        Intrinsics.checkNotNullParameter(ctx, "context");
        ctx.startActivity(new Intent(ctx, MyDownloadActivity.class));
        break;
      case 2:
        ComponentActivity activity = ((MakeMoneyFragment) owner).getActivity();
        if (activity == null) {
          Intrinsics.throwNpe();
          throw null;
        }

        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
        Intrinsics.checkNotNullParameter(activity, "context");
        // Starts true and is cleared when the login screen is opened. A click while logged out
        // therefore shows only the login screen, and the message screen is not started by that
        // same click.
        boolean loggedIn = true;
        // Without a user id, ask for login first
        if (TextUtils.isEmpty(AppApplication.userId)) {
          activity.startActivityForResult(new Intent(activity, LoginActivity.class), 10010);
          loggedIn = false;
        }

        if (loggedIn) {
          ctx = ((MakeMoneyFragment) owner).getActivity();
          if (ctx == null) {
            Intrinsics.throwNpe();
            throw null;
          }

          Intrinsics.checkNotNullExpressionValue(ctx, "activity!!");
          flag = MsgActivity.DEFAULT_INDEX;
          Intrinsics.checkNotNullParameter(ctx, "context");
          ctx.startActivity(new Intent(ctx, MsgActivity.class));
        }
        break;
      default:
        throw null;
    }

  }

  public HeaderClickListener(int type, Object owner) {
    this.type = type;
    this.owner = owner;
  }
}
