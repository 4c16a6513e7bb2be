/*
 * Fills one list_item_video_comment row per CommentBean.CDTO.ListsDTO. Each row shows the author
 * name, content, circular avatar, time with a "回复" suffix, like count and like state, and a VIP
 * icon chosen from supermemberlevel. When a comment has replies, a nested RecyclerView lists them
 * through CommentReplyAdapter2. The like count view gets a CommentLikeClickListener2 bound to this
 * adapter and the item. Visibility and icon state are set on every bind so that recycled holders
 * don't carry over old values.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.CommentBean;

import java.util.List;

import app.image.ImageLoader;

public final class CommentAdapter extends BaseQuickAdapter<CommentBean.CDTO.ListsDTO, BaseViewHolder> {
    /**
     * This is set once from the constructor's gid argument.
     */
    public String groupId;

    public CommentAdapter(List<CommentBean.CDTO.ListsDTO> data, String gid) {
        super(R.layout.list_item_video_comment, data);
        this.groupId = gid;
    }

    @Override
    public void convert(BaseViewHolder holder, CommentBean.CDTO.ListsDTO item) {
        // A comment with a null or empty reply list takes no space for replies.
        // Both branches set visibility because holders are recycled.
        if (item.getListscomments() == null || item.getListscomments().isEmpty()) {
            View view = holder.itemView;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_item_video_comment_reply);
            recyclerView.setVisibility(View.GONE);
        } else {
            RecyclerView replyList = holder.itemView.findViewById(R.id.rv_item_video_comment_reply);
            replyList.setVisibility(View.VISIBLE);
            RecyclerView replyListForLayout = holder.itemView.findViewById(R.id.rv_item_video_comment_reply);
            Context context = getContext();
            // Each bind builds a fresh LinearLayoutManager and a fresh CommentReplyAdapter2. The
            // nested list therefore always reflects the current item's replies, never those of the
            // item the holder showed before.
            replyListForLayout.setLayoutManager(new LinearLayoutManager(context));
            RecyclerView replyListForAdapter = holder.itemView.findViewById(R.id.rv_item_video_comment_reply);
            List<CommentBean.CDTO.ListsDTO.listscomments> listscomments = item.getListscomments();
            replyListForAdapter.setAdapter(new CommentReplyAdapter2(listscomments));
        }
        TextView textView = holder.itemView.findViewById(R.id.tv_item_video_comment_name);
        textView.setText(item.getFull_name());
        TextView contentText = holder.itemView.findViewById(R.id.tv_item_video_comment_content);
        contentText.setText(item.getContent());
        Context context = getContext();
        String avatar = item.getAvatar();
        ImageLoader.loadCircleImage(context, avatar, (ImageView) holder.itemView.findViewById(R.id.iv_item_video_comment_head), R.mipmap.default_head_boy);
        TextView timeText = holder.itemView.findViewById(R.id.tv_item_video_comment_time);
        // The five spaces separate the time from the "回复" suffix inside the same TextView. A null
        // createtime is appended as the text "null".
        timeText.setText(new StringBuilder().append(item.getCreatetime()).append("     回复").toString());
        TextView numText = holder.itemView.findViewById(R.id.tv_item_video_comment_num);
        numText.setText(item.getGood());
        TextView numTextForLike = holder.itemView.findViewById(R.id.tv_item_video_comment_num);
        // Only an isgood value of exactly 1 marks the count as selected. Any other value clears
        // the state, which also resets a recycled holder.
        numTextForLike.setSelected(item.getIsgood() == 1);
        String supermemberlevel = item.getSupermemberlevel();
        ((ImageView) holder.itemView.findViewById(R.id.iv_item_video_comment_vip)).setImageDrawable(null);
        // The drawable was cleared just above. A null level, or a level that matches no case,
        // therefore leaves no icon from an earlier comment.
        if (supermemberlevel != null) {
            // Switches on hashCode and then confirms with equals. 48 to 53 are the hash codes of
            // the one-character strings "0" to "5". Level "n" shows wan_vip_(n+1), so "0" maps to
            // wan_vip_1. For null or any other value, the icon stays cleared.
            switch (supermemberlevel.hashCode()) {
                // A matching hash alone does not prove the string is "0", so equals confirms it.
                // Any other string that hashes to 48 breaks out and leaves the icon cleared.
                case 48:
                    if (supermemberlevel.equals("0")) {
                        ((ImageView) holder.itemView.findViewById(R.id.iv_item_video_comment_vip)).setImageResource(R.mipmap.wan_vip_1);
                        break;
                    }
                    break;
                case 49:
                    if (supermemberlevel.equals("1")) {
                        ((ImageView) holder.itemView.findViewById(R.id.iv_item_video_comment_vip)).setImageResource(R.mipmap.wan_vip_2);
                        break;
                    }
                    break;
                case 50:
                    if (supermemberlevel.equals("2")) {
                        ((ImageView) holder.itemView.findViewById(R.id.iv_item_video_comment_vip)).setImageResource(R.mipmap.wan_vip_3);
                        break;
                    }
                    break;
                case 51:
                    if (supermemberlevel.equals("3")) {
                        ((ImageView) holder.itemView.findViewById(R.id.iv_item_video_comment_vip)).setImageResource(R.mipmap.wan_vip_4);
                        break;
                    }
                    break;
                case 52:
                    if (supermemberlevel.equals("4")) {
                        ((ImageView) holder.itemView.findViewById(R.id.iv_item_video_comment_vip)).setImageResource(R.mipmap.wan_vip_5);
                        break;
                    }
                    break;
                case 53:
                    // "5" is the highest level handled and maps to wan_vip_6. A level such as "6"
                    // or "10" matches no case and shows no icon.
                    if (supermemberlevel.equals("5")) {
                        ((ImageView) holder.itemView.findViewById(R.id.iv_item_video_comment_vip)).setImageResource(R.mipmap.wan_vip_6);
                        break;
                    }
                    break;
            }
        }
        ((TextView) holder.itemView.findViewById(R.id.tv_item_video_comment_num)).setOnClickListener(new CommentLikeClickListener2(this, item));
    }
}
