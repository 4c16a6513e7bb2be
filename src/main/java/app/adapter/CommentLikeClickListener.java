/*
 * Handles a tap on a comment's like control. A logged-out user is sent to the login screen.
 * Otherwise a GameGoodPresenter sends the like with the user, the adapter's game id and the
 * comment id. On success the comment's like count and liked flag are updated in place and the
 * whole list is redrawn. Any message the presenter reports is shown as a short toast.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.CommentBean;
import com.elmefen.btbox.ui.activity.LoginActivity;

import app.presenter.GameGoodPresenter;
import app.view.SuccessView2;

public final class CommentLikeClickListener implements View.OnClickListener {

    public final GameCommentAdapter adapter;
    public final CommentBean.CDTO.ListsDTO item;

    public CommentLikeClickListener(GameCommentAdapter adapter, CommentBean.CDTO.ListsDTO listsDTO) {
        this.adapter = adapter;
        this.item = listsDTO;
    }

    @Override
    public final void onClick(View view) {
        Context context = adapter.getContext();
        // A null or empty userId counts as logged out. The context must be a FragmentActivity or
        // the cast throws. The login result comes back with request code 10010.
        if (TextUtils.isEmpty(AppApplication.userId)) {
            // not logged in: open the login screen first
            Intent intent = new Intent(context, LoginActivity.class);
            ((androidx.fragment.app.FragmentActivity) context).startActivityForResult(intent, 10010);
        } else {
            // A new presenter and callback are made on each tap; the callback captures this
            // listener, so success updates the same item object the row was bound with.
            GameGoodPresenter presenter = new GameGoodPresenter(new SuccessView2() {
                @Override
                public void showSuccess(String str) {
                    CommentBean.CDTO.ListsDTO listsDTO = CommentLikeClickListener.this.item;
                    String good = listsDTO.getGood();
                    // The like count is kept as a string, so "12" is parsed, incremented and
                    // written back as "13"; a null or non-numeric value makes parseInt throw
                    // NumberFormatException.
                    listsDTO.setGood(String.valueOf(Integer.parseInt(good) + 1));
                    CommentLikeClickListener.this.item.setIsgood(1);
                    // notifyDataSetChanged rebinds every row, not just this one, so the new count
                    // and liked state appear at once.
                    CommentLikeClickListener.this.adapter.notifyDataSetChanged();
                }

                @Override
                public void showToast(String str) {
                    Toast.makeText(CommentLikeClickListener.this.adapter.getContext(), str, Toast.LENGTH_SHORT).show();
                }
            });
            // User id and name are read from the global AppApplication fields at tap time, after
            // the login check has passed.
            String userId = AppApplication.userId;
            String userName = AppApplication.userName;
            String gameId = adapter.gameId;
            String id = item.getId();
            presenter.likeComment(userId, userName, gameId, id);
        }
    }
}
