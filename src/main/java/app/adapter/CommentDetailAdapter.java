/*
 * Renders the replies of a comment detail list: a circular avatar, author name, content, creation
 * time and a like count, plus a divider whose visibility depends on the row's position. The like
 * count view is selected when the entry's isgood flag is 1. Clicking it hands the adapter and
 * entry to CommentLikeClickListener4. That listener reads gameId from this adapter to send the
 * like, then refreshes the whole list on success.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.CommentDetailBean;

import java.util.List;

import app.image.ImageLoader;
import common.util.ActivityUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CommentDetailAdapter extends BaseQuickAdapter<CommentDetailBean.ListsDTO, BaseViewHolder> {
    /**
     * Game id given at construction; CommentLikeClickListener4 reads it when sending a like.
     */
    public String gameId;

    public CommentDetailAdapter(List<CommentDetailBean.ListsDTO> data, String gid) {
        super(R.layout.list_item_comment_detail, data);
        this.gameId = gid;
    }

    @Override
    public void convert(BaseViewHolder holder, CommentDetailBean.ListsDTO item) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        Intrinsics.checkNotNullParameter(item, "item");
        // Layout positions count from 0, so with nothing placed ahead of the data no position
        // equals the data size and every row takes the VISIBLE branch; the divider is hidden only
        // on a row whose position matches the size.
        if (holder.getLayoutPosition() == getData().size()) {
            ActivityUtils.setVisibility(holder.itemView,"holder.itemView",R.id.view_item_comment_detail,"holder.itemView.view_item_comment_detail",View.GONE);
        } else {
            ActivityUtils.setVisibility(holder.itemView,"holder.itemView",R.id.view_item_comment_detail,"holder.itemView.view_item_comment_detail",View.VISIBLE);
        }
        ImageLoader.loadCircleImage(getContext(), item.getAvatar(), holder.itemView.findViewById(R.id.iv_item_comment_detail_head), R.mipmap.default_head_boy);
        TextView tv_item_comment_detail_name = holder.itemView.findViewById(R.id.tv_item_comment_detail_name);
        Intrinsics.checkNotNullExpressionValue(tv_item_comment_detail_name, "holder.itemView.tv_item_comment_detail_name");
        tv_item_comment_detail_name.setText(item.getFull_name());
        TextView tv_item_comment_detail_content = holder.itemView.findViewById(R.id.tv_item_comment_detail_content);
        Intrinsics.checkNotNullExpressionValue(tv_item_comment_detail_content, "holder.itemView.tv_item_comment_detail_content");
        tv_item_comment_detail_content.setText(item.getContent());
        TextView tv_item_comment_detail_time = holder.itemView.findViewById(R.id.tv_item_comment_detail_time);
        Intrinsics.checkNotNullExpressionValue(tv_item_comment_detail_time, "holder.itemView.tv_item_comment_detail_time");
        tv_item_comment_detail_time.setText(item.getCreatetime());
        TextView tv_item_comment_detail_num = holder.itemView.findViewById(R.id.tv_item_comment_detail_num);
        Intrinsics.checkNotNullExpressionValue(tv_item_comment_detail_num, "holder.itemView.tv_item_comment_detail_num");
        // The like count arrives as a String and is set as text directly.
        tv_item_comment_detail_num.setText(item.getGood());
        TextView tv_item_comment_detail_num2 = holder.itemView.findViewById(R.id.tv_item_comment_detail_num);
        Intrinsics.checkNotNullExpressionValue(tv_item_comment_detail_num2, "holder.itemView.tv_item_comment_detail_num");

        // Selected only when isgood is exactly 1; any other value leaves the count unselected.
        tv_item_comment_detail_num2.setSelected(item.getIsgood() == 1);
        TextView tv_item_comment_detail_num3 = holder.itemView.findViewById(R.id.tv_item_comment_detail_num);
        // The view that shows the count is also the click target, and its listener is replaced on
        // every bind.
        tv_item_comment_detail_num3.setOnClickListener(new CommentLikeClickListener4(this, item));

    }
}
