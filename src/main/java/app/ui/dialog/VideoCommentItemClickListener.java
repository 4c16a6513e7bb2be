package app.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.CommentBean;
import com.elmefen.btbox.ui.activity.CommentDetailActivity;
import com.elmefen.btbox.ui.activity.LoginActivity;
import com.elmefen.btbox.view.dialog.VideoCommentDialog;

import kotlin.jvm.internal.Intrinsics;

public final class VideoCommentItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final VideoCommentDialog dialog;

    public VideoCommentItemClickListener(VideoCommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");

        Context context = dialog.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");

        // not logged in: open the login screen instead of the comment detail
        boolean loggedIn;
        // A null or empty token counts as logged out. The login screen starts with request code
        // 10010, and the context must be a FragmentActivity or the cast fails.
        if (TextUtils.isEmpty(AppApplication.token)) {
            Intent intent = new Intent(context, LoginActivity.class);
            ((androidx.fragment.app.FragmentActivity) context).startActivityForResult(intent, 10010);
            loggedIn = false;
        } else {
            loggedIn = true;
        }

        if (loggedIn) {

            String string = dialog.getGid();
            // position indexes comments directly, so it must be within range.
            CommentBean.CDTO.ListsDTO listsDTO = (CommentBean.CDTO.ListsDTO) dialog.comments.get(position);
            Intrinsics.checkNotNullExpressionValue(listsDTO, "commentData[position]");

            String id = listsDTO.getId();
            Intrinsics.checkNotNullExpressionValue(id, "commentData[position].id");

            CommentDetailActivity.start(context, string, id);
        }

        // dismiss() runs whether or not the user was logged in.
        dialog.dismiss();
    }
}
