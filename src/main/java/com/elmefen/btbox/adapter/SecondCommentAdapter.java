/*
 * Binds second-level comments to item_second_comments rows showing avatar, name, text, time, like
 * count and a liked or unliked icon taken from getIsgood. Tapping the like area calls
 * likeCommentUrl(gid, comment id) through GetDataImpl on a background AsyncTask. Back on the main
 * thread it toasts the reply text b. When field a is "1", it shows the liked icon and adds one to
 * the count, both on screen and in the item. gid is fixed at construction and is sent with every
 * like request.
 */
package com.elmefen.btbox.adapter;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.domain.ABCResult;
import com.elmefen.btbox.domain.CommentsResult;
import com.elmefen.btbox.network.GetDataImpl;
import com.elmefen.btbox.util.Util;
import com.elmefen.btbox.view.CircleImageView;

import java.util.List;

public class SecondCommentAdapter extends BaseQuickAdapter<CommentsResult.CBean.ListsBean, BaseViewHolder> {
    /**
     * The game id sent with every like request; it is set only in the constructor.
     */
    private String gid;

    public SecondCommentAdapter(List<CommentsResult.CBean.ListsBean> data, String gid) {
        // The row layout is fixed here, so callers pass only the data and the game id.
        super(R.layout.item_second_comments, data);
        this.gid = gid;
    }

    @Override
    protected void convert(BaseViewHolder nuhelper, final CommentsResult.CBean.ListsBean item) {
        CircleImageView circleImageView = nuhelper.getView(R.id.rv_comments_iv_usericon);
        Glide.with(getContext()).asBitmap().load(item.getAvatar()).into(circleImageView);
        // The like count is the string from getGood, shown unchanged.
        nuhelper.setText(R.id.rv_comments_tv_username, item.getFull_name())
                .setText(R.id.rv_comments_tv_comments, item.getContent())
                .setText(R.id.rv_comments_tv_time, item.getCreatetime())
                .setText(R.id.comment_item_like_num, item.getGood());

        ImageView iv_vip = nuhelper.getView(R.id.rv_comments_iv_vip);
        final TextView tvLike = nuhelper.getView(R.id.comment_item_like_num);
        final ImageView imgLike = nuhelper.getView(R.id.comment_item_like);
        // Tags the row with the item it shows now, so the async callback can tell whether the row
        // was rebound to another comment while the request ran.
        tvLike.setTag(item);
        // Both branches set the icon, so a reused row never keeps the previous comment's like
        // state.
        if (item.getIsgood() == 1) {//已点过赞，显示为已点赞图标
            imgLike.setImageResource(R.mipmap.ic_new_game_comment_like_select);
        } else {//未点过赞，显示未点赞图标
            imgLike.setImageResource(R.mipmap.ic_new_game_comment_like);
        }
        //点赞事件
        LinearLayout llLike = nuhelper.getView(R.id.comment_item_like_parent);
        llLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network call runs in doInBackground, and onPostExecute runs on the main
                // thread, where it may change views.
                new AsyncTask<Void, Void, ABCResult>() {

                    @Override
                    protected ABCResult doInBackground(Void... voids) {
                        return GetDataImpl.getInstance(getContext()).likeCommentUrl(gid, item.getId());
                    }

                    @Override
                    protected void onPostExecute(ABCResult abcResult) {
                        super.onPostExecute(abcResult);
                        if (abcResult.getA().equals("1")) {//a=1赞成功，a=0赞失败
                            Util.toast(getContext(), abcResult.getB());
                            // Views are updated only if the row still shows this item. For
                            // example, after the user scrolls the tag points at another comment,
                            // and only the item data is changed.
                            if (tvLike.getTag() == item) {
                                imgLike.setImageResource(R.mipmap.ic_new_game_comment_like_select);
                                // The count is parsed from its string, so "12" shows as 13. A
                                // non-numeric count throws NumberFormatException.
                                int num = Integer.parseInt(item.getGood());
                                int newNum = num + 1;
                                tvLike.setText(newNum + "");
                            }
                            // Marks the item and counts the like, so that a later bind shows the liked
                            // icon and the new count.
                            item.setIsgood(1);
                            item.setGood(Integer.parseInt(item.getGood()) + 1 + "");
                        } else {
                            // On failure only the message is shown; the icon, the count and the
                            // item stay as they were.
                            Util.toast(getContext(), abcResult.getB());
                        }
                    }
                }.execute();
            }
        });
    }
}
