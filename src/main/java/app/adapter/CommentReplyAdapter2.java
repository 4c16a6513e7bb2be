/*
 * Shows the replies under a video comment, with each row getting the replier's name, the reply
 * text and a circular avatar. default_head_boy is passed to ImageLoader as the fallback image. No
 * click handling is set on these rows.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.CommentBean;

import java.util.List;

import app.image.ImageLoader;

public final class CommentReplyAdapter2 extends BaseQuickAdapter<CommentBean.CDTO.ListsDTO.listscomments, BaseViewHolder>{

    public CommentReplyAdapter2(List<CommentBean.CDTO.ListsDTO.listscomments> data) {
        super(R.layout.list_item_video_comment_reply, data);
    }

    @Override
    public void convert(BaseViewHolder holder, CommentBean.CDTO.ListsDTO.listscomments item) {
        ((TextView) holder.itemView.findViewById(R.id.tv_item_video_comment_reply_name))
                .setText(item.getFull_name());

        ((TextView) holder.itemView.findViewById(R.id.tv_item_video_comment_reply_content))
                .setText(item.getContent());

        // The avatar address comes straight from the item, so any handling of a null or empty
        // address happens inside ImageLoader.loadCircleImage.
        ImageLoader.loadCircleImage(getContext(), item.getAvatar(),
                ((ImageView) holder.itemView.findViewById(R.id.iv_item_video_comment_reply_head)),
                R.mipmap.default_head_boy);
    }
}
