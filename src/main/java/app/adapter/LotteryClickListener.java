package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.ui.activity.LoginActivity;

import app.http.HttpConfig;
import app.presenter.LuckyPresenter;
import app.presenter.StringDataCallback2;
import app.generated.outline.support.OutlineSupport;

public final class LotteryClickListener implements View.OnClickListener {
   public final LuckyLuckAdapter adapter;
   public final BaseViewHolder holder;

   public LotteryClickListener(LuckyLuckAdapter adapter, BaseViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final void onClick(View it) {
      // only the center cell of the grid starts the draw
      if (this.holder.getLayoutPosition() == 4) {
         Context context = this.adapter.getContext();
         boolean loggedIn;
         // An empty uid means not logged in. The user is sent to LoginActivity with request code
         // 10010, and no draw is started. The context must be a FragmentActivity, or the cast throws.
         if (TextUtils.isEmpty(AppApplication.uid)) {
            Intent intent = new Intent(context, LoginActivity.class);
            ((androidx.fragment.app.FragmentActivity) context).startActivityForResult(intent, 10010);
            loggedIn = false;
         } else {
            loggedIn = true;
         }
         if (loggedIn) {
            LuckyLuckAdapter luckAdapter = this.adapter;
            View itemView = this.holder.itemView;
            // The cell is stored as pendingView and disabled before the request goes out. Until it
            // is enabled again, further taps on it do nothing.
            luckAdapter.pendingView = itemView;
            itemView.setEnabled(false);
            LuckyPresenter presenter = this.adapter.lottery;
            String uid = AppApplication.uid;
            Context appContext = HttpConfig.context;
            // Sends the uid as the "uid" parameter. The response is delivered to the adapter's
            // LuckyPresenter through StringDataCallback2.
            OutlineSupport.requestWithParam("/cdcloud/luck/lottery_open", "uid", uid).execute(new StringDataCallback2(presenter));
         }
      }

   }
}
