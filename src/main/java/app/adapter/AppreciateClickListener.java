/*
 * Handles the appreciate tap on a VideoAdapter row. With no userId, the login screen opens with
 * request code 10010 and nothing else happens. A logged-in user whose item already has
 * is_appreciation 1 is ignored. Otherwise the row position is stored on the adapter and a request
 * goes to the appreciation endpoint, and its reply reaches the adapter's likePresenter through
 * VideoParseCallback.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.presenter.VideoParseCallback;
import app.presenter.VideoParsePresenter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.VideoBean;
import com.elmefen.btbox.ui.activity.LoginActivity;
import app.generated.outline.support.OutlineSupport;

public final class AppreciateClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final VideoBean.DataDTO item;
    public final BaseViewHolder holder;

    public AppreciateClickListener(VideoAdapter videoAdapter, VideoBean.DataDTO dataDTO, BaseViewHolder baseViewHolder) {
        this.adapter = videoAdapter;
        this.item = dataDTO;
        this.holder = baseViewHolder;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.adapter.getContext();
        boolean loggedIn;
        // Not logged in: open the login screen first
        if (TextUtils.isEmpty(AppApplication.userId)) {
            Intent intent = new Intent(context, LoginActivity.class);
            ((androidx.fragment.app.FragmentActivity) context).startActivityForResult(intent, 10010);
            loggedIn = false;
        } else {
            loggedIn = true;
        }
        if (loggedIn) {
            // A value of 1 returns at once, so repeated taps on an appreciated item send no
            // further requests.
            if (this.item.getIs_appreciation() == 1) {
                return;
            }
            // currentPosition is set before the request goes out, so it names this row when the
            // response is handled.
            this.adapter.currentPosition = this.holder.getLayoutPosition();
            VideoParsePresenter likePresenter = this.adapter.likePresenter;
            String userId = AppApplication.userId;
            String id = this.item.getId();
            Context appContext = app.http.HttpConfig.context;
            // Sends two parameters: the user id as uid and the video id as gid.
            OutlineSupport.requestWithParams("/cdcloud/video/appreciationinc", "uid", userId, "gid", id).execute(new VideoParseCallback(likePresenter));
        }
    }
}
