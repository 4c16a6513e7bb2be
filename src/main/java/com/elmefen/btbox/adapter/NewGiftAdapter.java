/*
 * Shows a list of gift packs in a RecyclerView, with one extra footer row after the last pack
 * whenever the list is non-empty. getItemCount and getItemViewType together put the footer at the
 * final position. onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * either an item row from the shared datas list or the footer. Item rows show an image, name,
 * remaining count and excerpt, and their button label depends on the pack's status. Row and button
 * taps go to an optional OnItemClickListener along with the bound position.
 */
package com.elmefen.btbox.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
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
import com.elmefen.btbox.domain.NoviceResult;

import java.util.List;

public class NewGiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Kept as the caller's list and read on each count and bind, so its current size decides where
     * the footer falls.
     */
    private List<NoviceResult.ListsBean> datas;

    public NewGiftAdapter(List<NoviceResult.ListsBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    /**
     * The listener may be left unset or set to null; both click handlers check for null and then
     * do nothing.
     */
    public void setOnClickItemLitener(OnItemClickListener onClickItemLitener) {
        this.onClickItemLitener = onClickItemLitener;
    }

    private OnItemClickListener onClickItemLitener;

    //点击事件
    public interface OnItemClickListener {
        /**
         * Called when the whole row is tapped, with the bound position and the row's root view.
         */
        void onItemClick(int position, View view);

        /**
         * Called when the row's button is tapped; it also receives the row's root view, not the
         * button.
         */
        void onButtonClick(int position, View view);
    }

    /**
     * 类型1
     */
    private static final int TYPE_ITEM = 0;
    /**
     * 类型2
     */
    private static final int TYPE_FOOTER = 1;

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer: with 3 packs getItemCount is 4, so position 3 gives 3 +
        // 1 == 4 and returns TYPE_FOOTER.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_hotbag_item, null);
            //设置item宽高
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1, -2);
            // The layout is inflated with a null parent, so its root size attributes are not
            // applied; these params give MATCH_PARENT width (-1) and WRAP_CONTENT height (-2).
            view.setLayoutParams(params);
            ItemViewHolder itemViewHolder = new ItemViewHolder(view);
            return itemViewHolder;
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_item_foot, null);
            //设置item宽高
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1, -2);
            // Same sizing as item rows, for the same reason.
            view.setLayoutParams(params);
            FooterViewHolder footerViewHolder = new FooterViewHolder(view);
            return footerViewHolder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            //缩略图展示
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.cms_deal_default)
                    .error(R.mipmap.cms_deal_default);
            // The default image shows while loading and if the load fails.
            Glide.with(context).load(datas.get(position).getCard_image()).apply(options).into(((ItemViewHolder) holder).game_item_sdv);

            ((ItemViewHolder) holder).tv.setText(datas.get(position).getName());
            ((ItemViewHolder) holder).tv3.setText("剩余：" + datas.get(position).getRemain_num() + "个");
            ((ItemViewHolder) holder).tv2.setText(datas.get(position).getExcerpt());

            // Status 1 marks a pack as already claimed, so the button shows the claimed label in
            // gray; any other status restores the label and colors captured from the layout, so a
            // reused holder does not keep the gray claimed look.
            if (datas.get(position).getStatus()==1){
                ((ItemViewHolder) holder).btn.setText("已领取");
                ((ItemViewHolder) holder).btn.setTextColor(context.getResources().getColor(R.color.common_text_gray_l));
            } else {
                ((ItemViewHolder) holder).btn.setText(((ItemViewHolder) holder).btnText);
                ((ItemViewHolder) holder).btn.setTextColor(((ItemViewHolder) holder).btnColors);
            }
            ((ItemViewHolder) holder).btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickItemLitener != null) {
                        // Reports the position captured when this row was bound, not one looked up
                        // at click time.
                        onClickItemLitener.onButtonClick(position, holder.itemView);
                    }
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickItemLitener != null) {
                        onClickItemLitener.onItemClick(position, holder.itemView);
                    }
                }
            });
        }
        if (holder instanceof FooterViewHolder) {
            // The footer sits at position datas.size(), so position-1 is the last pack. With 5
            // packs, the first pack's lastid is compared with the id of datas.get(4), and a match
            // switches the footer text to say there are no more gifts.
            if (datas.size() != 0) {
                //如果最后一个等于要获取的最后一个,即拿到底了
                if (datas.get(0).getLastid().equals(datas.get(position-1).getId())) {
                    ((FooterViewHolder) holder).textView.setText("没有更多的礼包了");
                }
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    //返回列表大小
    @Override
    public int getItemCount() {
        // An empty list gives 0 rows, so the footer never appears alone; otherwise one row is
        // added for the footer, so 3 packs give 4.
        return datas.size() == 0 ? 0 : datas.size()+1;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView tv,tv2,tv3;
        Button btn;
        CharSequence btnText;
        ColorStateList btnColors;
        ImageView game_item_sdv;

        public ItemViewHolder(View view) {
            super(view);
            //先找到控件再赋值
            tv = (TextView) view.findViewById(R.id.tv_content);
            tv2 = (TextView) view.findViewById(R.id.game_tv_content);
            tv3 = (TextView) view.findViewById(R.id.game_tv_size);
            btn = (Button) view.findViewById(R.id.btn_download);
            // Read from the freshly inflated button before any binding, as the defaults restored
            // for packs whose status is not 1.
            btnText = btn.getText();
            btnColors = btn.getTextColors();
            game_item_sdv = (ImageView) view.findViewById(R.id.game_item_sdv);
        }
    }

    /**
     * FooterViewHolder
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public FooterViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tv_refresh);
        }
    }

}
