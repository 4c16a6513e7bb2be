/*
 * Shows gift bags in a RecyclerView, taking them from one of two lists picked by the type string
 * given to the constructor. The value "1" selects the novice list, and any other value selects the
 * game-detail gift bag list. Every row inflates the same layout. The holder records the button's
 * default label and colours when it is created, so each bind can restore them before it decides
 * whether to mark the row as claimed. Row and button clicks go to the listener from
 * setOnClickItemLitener, but only on rows bound after that listener was set.
 */
package com.elmefen.btbox.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.elmefen.btbox.R;
import com.elmefen.btbox.domain.GameDetialGiftBag;
import com.elmefen.btbox.domain.NoviceResult;
import com.elmefen.btbox.util.LogUtils;

import java.util.List;

public class GiftAndGamedetialsGiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<NoviceResult.ListsBean> noviceData;
    private String type;
    List<GameDetialGiftBag.CBean.ListsBean> giftBagData;//热门礼包数据

    /**
     * Only the list that matches game_id is stored and the other field stays null, so getItemCount
     * and onBindViewHolder must branch on the same type test. game_id must not be null, because
     * equals is called on it.
     */
    public GiftAndGamedetialsGiftAdapter(Context context, List<NoviceResult.ListsBean> noviceData, String game_id, List<GameDetialGiftBag.CBean.ListsBean> lists) {
        this.context = context;
        if (game_id.equals("1")) {
            this.noviceData = noviceData;
        } else {
            giftBagData = lists;
        }
        type = game_id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false gives the row RecyclerView layout params
        // without adding it to the parent, which RecyclerView does itself.
        View view = LayoutInflater.from(context).inflate(R.layout.gift_hotbag_item, parent, false);

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Holders are reused across positions, so the button is first reset to the defaults
        // captured in ItemViewHolder. Without this, a row once bound as claimed would keep "已领取"
        // and the grey colour when it shows an unclaimed bag.
        if (holder instanceof ItemViewHolder) {

            ((ItemViewHolder) holder).btn.setText(((ItemViewHolder) holder).btnText);
            ((ItemViewHolder) holder).btn.setTextColor(((ItemViewHolder) holder).btnTextColors);
            if (type.equals("1")) {
                // The same default drawable serves as placeholder and error image, so a slow or
                // failing card image still fills the slot.
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.cms_deal_default).error(R.mipmap.cms_deal_default);
                RequestBuilder<Drawable> builder = Glide.with(context).load(noviceData.get(position).getCard_image()).apply(options);
                builder.into(((ItemViewHolder) holder).game_item_sdv);
                ((ItemViewHolder) holder).tv.setText(noviceData.get(position).getName());
                ((ItemViewHolder) holder).tv3.setText("剩余：" + noviceData.get(position).getRemain_num() + "");
                ((ItemViewHolder) holder).tv2.setText(noviceData.get(position).getExcerpt());
                // Status is compared as the int 1 for novice entries, while the gift bag branch
                // below compares the string "1".
                if (noviceData.get(position).getStatus() == 1) {
                    ((ItemViewHolder) holder).btn.setText("已领取");
                    ((ItemViewHolder) holder).btn.setTextColor(context.getResources().getColor(R.color.common_text_gray_l));
                }
            } else {
                LogUtils.e("礼包数据" + giftBagData.get(position).getCard_image());
                ((ItemViewHolder) holder).game_item_sdv.setImageURI(Uri.parse(giftBagData.get(position).getCard_image()));
                ((ItemViewHolder) holder).tv.setText(giftBagData.get(position).getName());
                ((ItemViewHolder) holder).tv3.setText("剩余：" + giftBagData.get(position).getRemain_num() + "");
                ((ItemViewHolder) holder).tv2.setText(giftBagData.get(position).getExcerpt());
                if (giftBagData.get(position).getStatus().equals("1")) {
                    ((ItemViewHolder) holder).btn.setText("已领取");
                    ((ItemViewHolder) holder).btn.setTextColor(context.getResources().getColor(R.color.common_text_gray_l));
                }
            }

            // Handlers are attached only when a listener exists at bind time, so a listener set
            // later reaches only rows bound after that.
            if (onClickItemLitener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickItemLitener.onItemOnClick();
                    }
                });
                ((ItemViewHolder) holder).btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position passed is the one captured when this row was bound, not
                        // read again at click time.
                        onClickItemLitener.onButtonClick(holder.itemView, position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count must come from the same list that the constructor kept for this type.
        if (type.equals("1")) {
            return noviceData.size();
        } else {
            return giftBagData.size();
        }

    }

    /**
     * 剩余库存的条目ViewHolder
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        TextView tv2;
        TextView tv3;
        Button btn;
        ImageView game_item_sdv;
        /**
         * Read once in the constructor, before any bind changes the button, so these are the
         * layout's own label and colours.
         */
        CharSequence btnText;
        ColorStateList btnTextColors;

        public ItemViewHolder(View view) {
            super(view);
            tv = (TextView) view.findViewById(R.id.tv_content);
            tv2 = (TextView) view.findViewById(R.id.game_tv_content);
            tv3 = (TextView) view.findViewById(R.id.game_tv_size);
            btn = (Button) view.findViewById(R.id.btn_download);
            btnText = btn.getText();
            btnTextColors = btn.getTextColors();
            game_item_sdv = (ImageView) view.findViewById(R.id.game_item_sdv);
        }
    }

    private OnClickItemLitener onClickItemLitener;

    public interface OnClickItemLitener {
        /**
         * The view is the whole row and the position is the bound position of the tapped button.
         * onItemOnClick carries no row information.
         */
        void onButtonClick(View view, int position);

        void onItemOnClick();
    }

    public void setOnClickItemLitener(OnClickItemLitener litener) {
        onClickItemLitener = litener;
    }
}
