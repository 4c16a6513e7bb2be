/*
 * Sends a like for one reply when its count view is clicked, then updates the shared entry and
 * redraws the list. A click on an entry whose isgood is already 1 does nothing. Otherwise a
 * GameGoodPresenter is built with a callback view, and likeComment receives the user's id and
 * name, the adapter's gameId and the entry id. Messages passed to showToast appear as a short
 * toast.
 */
package app.adapter;

import android.view.View;
import android.widget.Toast;

import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.CommentDetailBean;

import app.presenter.GameGoodPresenter;
import app.view.SuccessView2;
import kotlin.jvm.internal.Intrinsics;

public final class CommentLikeClickListener4 implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // Already liked: nothing to do
        if (this.comment.getIsgood() == 1) {
            return;
        }
        GameGoodPresenter presenter = new GameGoodPresenter(new SuccessView2() {

            @Override
            public void showToast(String msg) {
                Intrinsics.checkNotNullParameter(msg, "msg");
                Toast.makeText(CommentLikeClickListener4.this.adapter.getContext(), msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showSuccess(String msg) {
                Intrinsics.checkNotNullParameter(msg, "msg");
                CommentLikeClickListener4.this.comment.setIsgood(1);
                CommentDetailBean.ListsDTO likedComment = CommentLikeClickListener4.this.comment;
                String good = likedComment.getGood();
                Intrinsics.checkNotNullExpressionValue(good, "item.good");
                // The count is a decimal string, so it is parsed, incremented and written back;
                // "12" becomes "13". A non-numeric value makes parseInt throw.
                likedComment.setGood(String.valueOf(Integer.parseInt(good) + 1));
                // The full refresh re-runs convert, which reselects the count view and shows the
                // new number.
                CommentLikeClickListener4.this.adapter.notifyDataSetChanged();
            }
        });
        String id = this.comment.getId();
        Intrinsics.checkNotNullExpressionValue(id, "item.id");
        presenter.likeComment(AppApplication.userId, AppApplication.username, this.adapter.gameId, id);

    }

    public CommentLikeClickListener4(CommentDetailAdapter commentDetailAdapter, CommentDetailBean.ListsDTO listsDTO) {
        this.adapter = commentDetailAdapter;
        this.comment = listsDTO;
    }

    public final CommentDetailAdapter adapter;

    public final CommentDetailBean.ListsDTO comment;

}
