/*
 * Binds a game's comments into rows showing the avatar, name, text, time, reply count, like count
 * and a member-level badge. When the comment has a non-null reply list, the row also gets an inner
 * list of replies. The style given at construction picks one of two colour schemes and is also
 * passed to CommentReplyAdapter, so the replies follow the same scheme. Each bind rebuilds the
 * nested reply RecyclerView and clears the badge before choosing a new one, since rows are
 * recycled. The like count view gets a CommentLikeClickListener built with this adapter and the
 * item, and the class takes the base library's load-more support through LoadMoreModule.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.CommentBean;

import app.image.ImageLoader;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import android.view.View;

public final class GameCommentAdapter extends com.chad.library.adapter.base.BaseQuickAdapter implements com.chad.library.adapter.base.module.LoadMoreModule {

    // 1 selects white text on translucent backgrounds, anything else the light backgrounds
    public int style;
    public String gameId;

    /**
     * Both the list and gid must be non-null. Style is stored without a range check, and convert
     * treats only the value 1 specially.
     */
    public GameCommentAdapter(List<CommentBean.CDTO.ListsDTO> list, String gid, int style) {
        super(R.layout.list_item_game_detail_comment, list);
        Intrinsics.checkNotNullParameter(list, "data");
        Intrinsics.checkNotNullParameter(gid, "gid");
        this.gameId = gid;
        this.style = style;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object listsDTO) {
        // The base adapter hands items over as Object, so the cast throws ClassCastException if
        // the data holds another type.
        CommentBean.CDTO.ListsDTO item = (CommentBean.CDTO.ListsDTO) listsDTO;
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        // A null reply list hides the reply block. An empty but non-null list still
        // shows the block, with no replies in it.
        if (item.getListscomments() == null) {
            LinearLayout linearLayout = (LinearLayout) baseViewHolder.itemView.findViewById(R.id.ll_item_game_detail_comment_reply);
            Intrinsics.checkNotNullExpressionValue(linearLayout, "helper.itemView.ll_item_game_detail_comment_reply");
            linearLayout.setVisibility(View.GONE);
        } else {
            LinearLayout replyLayout = baseViewHolder.itemView.findViewById(R.id.ll_item_game_detail_comment_reply);
            Intrinsics.checkNotNullExpressionValue(replyLayout, "helper.itemView.ll_item_game_detail_comment_reply");
            replyLayout.setVisibility(View.VISIBLE);
            // A new LinearLayoutManager and a new CommentReplyAdapter are set on every bind, so
            // the inner list shows the current comment's replies and not those of the row's
            // earlier item.
            RecyclerView recyclerView = (RecyclerView) baseViewHolder.itemView.findViewById(R.id.rv_item_game_detail_comment_reply);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "helper.itemView.rv_item_game_detail_comment_reply");
            Context context = getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            RecyclerView replyList = baseViewHolder.itemView.findViewById(R.id.rv_item_game_detail_comment_reply);
            Intrinsics.checkNotNullExpressionValue(replyList, "helper.itemView.rv_item_game_detail_comment_reply");
            List<CommentBean.CDTO.ListsDTO.listscomments> listscomments = item.getListscomments();
            Intrinsics.checkNotNullExpressionValue(listscomments, "item.listscomments");
            replyList.setAdapter(new CommentReplyAdapter(listscomments, this.style));
            RecyclerView unfocusableReplyList = baseViewHolder.itemView.findViewById(R.id.rv_item_game_detail_comment_reply);
            Intrinsics.checkNotNullExpressionValue(unfocusableReplyList, "helper.itemView.rv_item_game_detail_comment_reply");
            // The reply list cannot take focus in touch mode, and nested scrolling is turned off,
            // so it does not take part in nested scroll handling with the outer list.
            unfocusableReplyList.setFocusableInTouchMode(false);
            RecyclerView unnestedReplyList = baseViewHolder.itemView.findViewById(R.id.rv_item_game_detail_comment_reply);
            Intrinsics.checkNotNullExpressionValue(unnestedReplyList, "helper.itemView.rv_item_game_detail_comment_reply");
            unnestedReplyList.setNestedScrollingEnabled(false);
        }
        // Any style other than 1 only swaps the two backgrounds and leaves text colours as the
        // layout defines them. Style 1 turns all five text views white and uses the translucent
        // backgrounds.
        int i = this.style;
        if (i != 1) {
            ((LinearLayout) baseViewHolder.itemView.findViewById(R.id.ll_item_game_detail_comment)).setBackgroundResource(R.drawable.bg_white_round10_shape);
            ((LinearLayout) baseViewHolder.itemView.findViewById(R.id.ll_item_game_detail_comment_reply)).setBackgroundResource(R.drawable.bg_f6_round10_shape);
        } else if (i == 1) {
            ((TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_game_detail_comment_name)).setTextColor(getContext().getResources().getColor(R.color.white));
            ((TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_game_detail_comment_content)).setTextColor(getContext().getResources().getColor(R.color.white));
            ((TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_game_detail_comment_time)).setTextColor(getContext().getResources().getColor(R.color.white));
            ((TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_game_detail_comment_comment)).setTextColor(getContext().getResources().getColor(R.color.white));
            ((TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_game_detail_comment_parse)).setTextColor(getContext().getResources().getColor(R.color.white));
            ((LinearLayout) baseViewHolder.itemView.findViewById(R.id.ll_item_game_detail_comment)).setBackgroundResource(R.drawable.bg_white5_round10_shape);
            ((LinearLayout) baseViewHolder.itemView.findViewById(R.id.ll_item_game_detail_comment_reply)).setBackgroundResource(R.drawable.bg_white10_round10_shape);
        }
        // Passes the avatar URL, the head ImageView and default_head_boy to loadImage.
        Context context = getContext();
        String avatar = item.getAvatar();
        ImageView imageView = (ImageView) baseViewHolder.itemView.findViewById(R.id.iv_item_game_detail_comment_head);
        ImageLoader.loadImage(context, avatar, imageView, R.mipmap.default_head_boy);
        TextView textView = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_game_detail_comment_name);
        Intrinsics.checkNotNullExpressionValue(textView, "helper.itemView.tv_item_game_detail_comment_name");
        textView.setText(item.getFull_name());
        TextView contentText = baseViewHolder.itemView.findViewById(R.id.tv_item_game_detail_comment_content);
        Intrinsics.checkNotNullExpressionValue(contentText, "helper.itemView.tv_item_…me_detail_comment_content");
        contentText.setText(item.getContent());
        TextView timeText = baseViewHolder.itemView.findViewById(R.id.tv_item_game_detail_comment_time);
        Intrinsics.checkNotNullExpressionValue(timeText, "helper.itemView.tv_item_game_detail_comment_time");
        timeText.setText(item.getCreatetime());
        TextView replyCountText = baseViewHolder.itemView.findViewById(R.id.tv_item_game_detail_comment_comment);
        Intrinsics.checkNotNullExpressionValue(replyCountText, "helper.itemView.tv_item_…me_detail_comment_comment");
        replyCountText.setText(item.getNumber_reply());
        TextView likeCountText = baseViewHolder.itemView.findViewById(R.id.tv_item_game_detail_comment_parse);
        Intrinsics.checkNotNullExpressionValue(likeCountText, "helper.itemView.tv_item_game_detail_comment_parse");
        likeCountText.setText(item.getGood());
        // Selected only when isgood equals exactly 1. Any other value clears the state, which a
        // recycled row may have kept from an earlier liked comment.
        TextView likeStateText = baseViewHolder.itemView.findViewById(R.id.tv_item_game_detail_comment_parse);
        Intrinsics.checkNotNullExpressionValue(likeStateText, "helper.itemView.tv_item_game_detail_comment_parse");
        likeStateText.setSelected(item.getIsgood() == 1);
        // Levels "0" to "5" map one step up to badges 1 to 6. The cases 48 to 53 are the hash
        // codes of those one-character strings ("0" is char 48). A null or other level leaves the
        // badge image empty.
        String supermemberlevel = item.getSupermemberlevel();
        ((ImageView) baseViewHolder.itemView.findViewById(R.id.iv_item_game_detail_comment_vip)).setImageDrawable(null);
        if (supermemberlevel != null) {
            switch (supermemberlevel.hashCode()) {
                case 48:
                    // The equals check guards against another string with the same hash code. On a
                    // mismatch the switch just breaks, leaving the badge cleared.
                    if (supermemberlevel.equals("0")) {
                        ((ImageView) baseViewHolder.itemView.findViewById(R.id.iv_item_game_detail_comment_vip)).setImageResource(R.mipmap.wan_vip_1);
                        break;
                    }
                    break;
                case 49:
                    if (supermemberlevel.equals("1")) {
                        ((ImageView) baseViewHolder.itemView.findViewById(R.id.iv_item_game_detail_comment_vip)).setImageResource(R.mipmap.wan_vip_2);
                        break;
                    }
                    break;
                case 50:
                    if (supermemberlevel.equals("2")) {
                        ((ImageView) baseViewHolder.itemView.findViewById(R.id.iv_item_game_detail_comment_vip)).setImageResource(R.mipmap.wan_vip_3);
                        break;
                    }
                    break;
                case 51:
                    if (supermemberlevel.equals("3")) {
                        ((ImageView) baseViewHolder.itemView.findViewById(R.id.iv_item_game_detail_comment_vip)).setImageResource(R.mipmap.wan_vip_4);
                        break;
                    }
                    break;
                case 52:
                    if (supermemberlevel.equals("4")) {
                        ((ImageView) baseViewHolder.itemView.findViewById(R.id.iv_item_game_detail_comment_vip)).setImageResource(R.mipmap.wan_vip_5);
                        break;
                    }
                    break;
                case 53:
                    if (supermemberlevel.equals("5")) {
                        ((ImageView) baseViewHolder.itemView.findViewById(R.id.iv_item_game_detail_comment_vip)).setImageResource(R.mipmap.wan_vip_6);
                        break;
                    }
                    break;
            }
        }
        // The listener sits on the like count view, not on the whole row, so only taps on that
        // view reach it. A new one is built per bind so it holds the current item.
        TextView likeButton = baseViewHolder.itemView.findViewById(R.id.tv_item_game_detail_comment_parse);
        likeButton.setOnClickListener(new CommentLikeClickListener(this, item));
    }
}
