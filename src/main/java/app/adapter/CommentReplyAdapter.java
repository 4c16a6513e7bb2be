/*
 * Binds the replies under a comment into rows showing the replier's name and the reply text. A
 * style flag fixed at construction chooses the text colours.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.CommentBean;

import java.util.List;

public final class CommentReplyAdapter extends BaseQuickAdapter<CommentBean.CDTO.ListsDTO.listscomments, BaseViewHolder> {

    /**
     * Read on every bind, so changing it only affects rows bound afterwards.
     */
    public int replyStyle;

    public CommentReplyAdapter(List<CommentBean.CDTO.ListsDTO.listscomments> data, int replyStyle) {
        // Uses the reply row layout, and the given list is the data the base adapter binds.
        super(R.layout.list_item_game_detail_comment_reply, data);
        this.replyStyle = replyStyle;
    }

    @Override
    public void convert(BaseViewHolder helper, final CommentBean.CDTO.ListsDTO.listscomments item) {
        ((TextView) helper.itemView.findViewById(R.id.tv_item_game_detail_comment_reply_name)).setText(item.getFull_name());
        ((TextView) helper.itemView.findViewById(R.id.tv_item_game_detail_comment_reply_content)).setText(new StringBuilder(":  ").append(item.getContent()).toString());

        // Style 1 paints both texts with the white colour resource. Any other value gives the
        // content `color_1b1b1b` and the name `color_336BA7`. Both branches set both views, so a
        // recycled row never keeps colours from an earlier bind.
        if (replyStyle == 1) {
            ((TextView) helper.itemView.findViewById(R.id.tv_item_game_detail_comment_reply_content)).setTextColor(getContext().getResources().getColor(R.color.white));
            ((TextView) helper.itemView.findViewById(R.id.tv_item_game_detail_comment_reply_name)).setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            ((TextView) helper.itemView.findViewById(R.id.tv_item_game_detail_comment_reply_content)).setTextColor(getContext().getResources().getColor(R.color.color_1b1b1b));
            ((TextView) helper.itemView.findViewById(R.id.tv_item_game_detail_comment_reply_name)).setTextColor(getContext().getResources().getColor(R.color.color_336BA7));
        }

    }
}
