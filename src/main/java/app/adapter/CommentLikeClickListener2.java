/*
 * Sends a like for one comment through `GameGoodPresenter` when the like control is tapped, then
 * updates the comment's count and liked flag in place.
 */
package app.adapter;

import android.view.View;

import app.presenter.GameGoodPresenter;
import app.view.SuccessView2;

import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.CommentBean;

public final class CommentLikeClickListener2 implements View.OnClickListener {
    public final CommentAdapter adapter;
    public final CommentBean.CDTO.ListsDTO item;

    public CommentLikeClickListener2(CommentAdapter commentAdapter, CommentBean.CDTO.ListsDTO ListsDTO) {
        this.adapter = commentAdapter;
        this.item = ListsDTO;
    }

    @Override
    public final void onClick(View view) {
        // A new presenter and callback are made on each tap, so repeated taps send repeated
        // requests.
        new GameGoodPresenter(new SuccessView2() {
            @Override
            public void showToast(String msg) {
            }

            // On success, bump the like count locally and refresh the list
            @Override
            public void showSuccess(String msg) {
                String good = CommentLikeClickListener2.this.item.getGood();
                // The count is kept as a string, so it is parsed, incremented and written back,
                // for example "12" becomes "13". A null or non-numeric value makes
                // `Integer.parseInt` throw.
                CommentLikeClickListener2.this.item.setGood(String.valueOf(Integer.parseInt(good) + 1));
                CommentLikeClickListener2.this.item.setIsgood(1);
                // `notifyDataSetChanged` rebinds every row, not just the liked one.
                CommentLikeClickListener2.this.adapter.notifyDataSetChanged();
            }
        }).likeComment(AppApplication.userId, AppApplication.username, this.adapter.groupId, this.item.getId());
    }
}
