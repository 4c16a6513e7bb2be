/*
 * Shows a list of gift codes in a RecyclerView, with one extra footer row after the last item.
 * getItemCount adds that footer slot only when there is data, and getItemViewType marks the final
 * position as the footer. onCreateViewHolder picks the item or footer layout from that type.
 * onBindViewHolder fills items and routes copy-button and row taps to the listener. The footer
 * switches to its end-of-data text when the host sets the public flag.
 */
package com.elmefen.btbox.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.elmefen.btbox.domain.MyGift;

import java.util.List;

public class MyGiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; the holder's
     * class then decides how it is bound.
     */
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ITEM = 0;
    private List<MyGift.CBean.ListsBean> datas;
    /**
     * The host sets this when no more data will come; it is only read when the footer is bound, so
     * the footer must be rebound to show the change.
     */
    public boolean flag = false;
    private Context context;

    public MyGiftAdapter(List<MyGift.CBean.ListsBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    /**
     * Separates a tap on the copy button from a tap anywhere else on the row; both report the
     * bound position and the row view.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view);

        void onButtonClick(int position, View view);

    }

    private OnItemClickListener onClickItemLitener;

    public void setOnClickItemLitener(OnItemClickListener onClickItemLitener) {
        this.onClickItemLitener = onClickItemLitener;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 gifts the count is 4, so positions 0 to 2 are items and position 3 is the footer;
        // with an empty list this is never reached because the count is 0.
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
            // Inflating without a parent leaves the root without RecyclerView layout params, so
            // full width and wrapped height are set explicitly.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            return new ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            // The footer is built the same way as an item so it also spans the full width.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_item_foot, null);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            return new FooterViewHolder(view);
        }
        // Only reached for a type other than the two that getItemViewType returns.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {

            // The same default image is used while loading and when the load fails.
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.cms_deal_default).error(R.mipmap.cms_deal_default);
            RequestBuilder<Drawable> load = Glide.with(context)
                    .load(datas.get(position).getCard_image()).apply(options);
            load.into(((ItemViewHolder) holder).game_item_sdv);

            ((ItemViewHolder) holder).tv.setText(datas.get(position).getName());
            ((ItemViewHolder) holder).tv3.setText("礼包码："+datas.get(position).getCard_info());
            ((ItemViewHolder) holder).tv3.setTextColor(Color.parseColor("#ec3a3e"));
            ((ItemViewHolder) holder).tv2.setText(datas.get(position).getTime());
            ((ItemViewHolder) holder).btn.setText("复制");

            ((ItemViewHolder) holder).btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored until a listener is set, and they report the position
                    // captured at bind time.
                    if (onClickItemLitener != null) {
                        onClickItemLitener.onButtonClick(position, holder.itemView);
                    }
                }
            });
            // A tap on the rest of the row goes to onItemClick, separate from the copy button
            // above.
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
            // The text is only changed when the flag is set; otherwise the footer keeps the
            // layout's default text.
            if (flag) {//到底了
                ((FooterViewHolder) holder).textView.setText("没有更多的数据了");
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Adds nothing beyond the base class behaviour.
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows, so a footer is never shown on its own.
        if (datas.size() == 0) {
            return 0;
        } else {
            int count = datas.size() + 1;
            return count;
        }
    }

    /**
     * Looks up the row's child views once per holder so each bind only sets their content.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        TextView tv2;
        TextView tv3;
        Button btn;
        ImageView game_item_sdv;

        public ItemViewHolder(View view) {
            super(view);
            tv = view.findViewById(R.id.tv_content);
            tv2 = view.findViewById(R.id.game_tv_content);
            tv3 = view.findViewById(R.id.game_tv_size);
            btn = view.findViewById(R.id.btn_download);
            game_item_sdv = view.findViewById(R.id.game_item_sdv);
        }
    }

    /**
     * Holds the footer's text view, which onBindViewHolder updates from the flag.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public FooterViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.tv_refresh);
        }
    }
}
