/*
 * Opens the comment detail screen for one entry of the user's own comment list, using the
 * adapter's context and passing the entry's post_id and id.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.elmefen.btbox.bean.MyCommentBean;
import com.elmefen.btbox.ui.activity.CommentDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MyCommentClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        Context context = this.adapter.getContext();
        String post_id = this.item.getPost_id();
        Intrinsics.checkNotNullExpressionValue(post_id, "item.post_id");
        String id = this.item.getId();
        Intrinsics.checkNotNullExpressionValue(id, "item.id");
        // Argument order matters: post_id comes first and the comment id second. A null value for
        // either fails its check above and throws before the screen starts.
        CommentDetailActivity.start(context, post_id, id);

    }

    public MyCommentClickListener(MyCommentAdapter myCommentAdapter, MyCommentBean.ListsDTO listsDTO) {
        this.adapter = myCommentAdapter;
        this.item = listsDTO;
    }

    public final MyCommentAdapter adapter;

    public final MyCommentBean.ListsDTO item;

}
