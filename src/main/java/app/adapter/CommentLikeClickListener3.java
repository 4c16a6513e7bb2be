/*
 * Sends a like for one of the user's comments and, on success, raises that comment's like count in
 * place and refreshes the list. onClick builds a GameGoodPresenter around an anonymous
 * SuccessView2 callback, then calls likeComment; the presenter answers through showToast or
 * showSuccess. The adapter, the comment item and the row's holder are captured at bind time, and
 * the callback uses all three.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.MyCommentBean;

import java.util.Objects;

import app.presenter.GameGoodPresenter;
import app.view.SuccessView2;
import kotlin.jvm.internal.Intrinsics;

public final class CommentLikeClickListener3 implements View.OnClickListener {
    public final MyCommentAdapter adapter;
    public final MyCommentBean.ListsDTO item;
    public final BaseViewHolder holder;

    @Override
    public final void onClick(View it) {
        // A new presenter and callback are made on every tap, so each click sends its own request.
        GameGoodPresenter gameGoodPresenter = new GameGoodPresenter((SuccessView2) (new SuccessView2() {
            @Override
            public void showToast(String msg) {
                Intrinsics.checkNotNullParameter(msg, "msg");
                // Messages reported by the presenter are shown as short toasts in the adapter's
                // context.
                Toast.makeText(adapter.getContext(), msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showSuccess(String msg) {
                Intrinsics.checkNotNullParameter(msg, "msg");
                MyCommentBean.ListsDTO comment = item;
                String goodsNumber = comment.getGoods_number();
                Intrinsics.checkNotNullExpressionValue(goodsNumber, "item.goods_number");
                // The count is kept as a string, so it is parsed, raised and written back: "12"
                // becomes "13". A count that is not an integer makes parseInt throw
                // NumberFormatException.
                comment.setGoods_number(String.valueOf(Integer.parseInt(goodsNumber) + 1));
                View itemView = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
                TextView textView = (TextView) itemView.findViewById(R.id.tv_item_my_comment_parse);
                Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.tv_item_my_comment_parse");
                // Marks the like view selected, then rebinds the rows so the new count shows.
                textView.setSelected(true);
                adapter.notifyDataSetChanged();
            }
        }));
        // Only the holder is null-checked; the user id and name themselves come from static
        // AppApplication fields.
        AppApplication.UserStateHolder userStateHolder = AppApplication.stateHolder;
        Objects.requireNonNull(userStateHolder);
        String userId = AppApplication.userId;
        Objects.requireNonNull(userStateHolder);
        String username = AppApplication.username;
        String postId = item.getPost_id();
        Intrinsics.checkNotNullExpressionValue(postId, "item.post_id");
        String id = item.getId();
        Intrinsics.checkNotNullExpressionValue(id, "item.id");
        // The argument order is user id, username, post id, then comment id.
        gameGoodPresenter.likeComment(userId, username, postId, id);
    }

    public CommentLikeClickListener3(MyCommentAdapter adapter, MyCommentBean.ListsDTO item, BaseViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }
}
