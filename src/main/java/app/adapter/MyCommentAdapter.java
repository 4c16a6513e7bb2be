/*
 * Fills each row of the user's comment list from a MyCommentBean.ListsDTO. Each row shows an image
 * loaded from pic1 through ImageLoader, the game name, the content, the like count and the comment
 * count. A tap on the like count goes to CommentLikeClickListener3 with the adapter, item and
 * holder, and a tap on the row goes to MyCommentClickListener.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.MyCommentBean;

import java.util.List;

import app.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 我的评论列表
 */
public final class MyCommentAdapter extends BaseQuickAdapter<MyCommentBean.ListsDTO, BaseViewHolder> {

    public MyCommentAdapter(@NonNull List<MyCommentBean.ListsDTO> data) {
        super(R.layout.list_item_msg_comment, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull MyCommentBean.ListsDTO item) {
        // 最后一项不显示分割线
        if (holder.getLayoutPosition() == getData().size() - 1) {
            holder.itemView.findViewById(R.id.view_item_msg_comment_divider).setVisibility(View.GONE);
        } else {
            // Rows are recycled, so visibility must be set in both branches. Without this one, a
            // view that was once the last row would keep its divider hidden in any later position.
            // With 3 items, only position 2 hides it.
            holder.itemView.findViewById(R.id.view_item_msg_comment_divider).setVisibility(View.VISIBLE);
        }

        ImageLoader.loadTransformedImage(getContext(), item.getPic1(), (ImageView) holder.itemView.findViewById(R.id.iv_item_my_comment_head), 10, R.mipmap.default_img);
        ((TextView) holder.itemView.findViewById(R.id.tv_item_my_comment_name)).setText(item.getGamename());
        ((TextView) holder.itemView.findViewById(R.id.tv_item_my_comment_content)).setText(item.getContent());
        ((TextView) holder.itemView.findViewById(R.id.tv_item_my_comment_parse)).setText(item.getGoods_number());
        //评论数量
        ((TextView) holder.itemView.findViewById(R.id.tv_item_my_comment_comment)).setText(item.getComments_number());
        ((TextView) holder.itemView.findViewById(R.id.tv_item_my_comment_parse)).setOnClickListener(new CommentLikeClickListener3(this, item, holder));//点赞数
        holder.itemView.setOnClickListener(new MyCommentClickListener(this, item));
    }
}
