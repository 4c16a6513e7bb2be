/*
 * RecyclerView adapter for recommended games. Each row shows a name, a rounded icon, a label
 * joining game type and theme, and up to two welfare labels. onBindViewHolder reads the list from
 * a field that setData replaces; setData only swaps the reference, so a refresh call such as
 * notifyDataSetChanged is needed before the list redraws. Row clicks and long clicks are passed to
 * an optional OnItemClickListener along with the row's layout position.
 */
package com.elmefen.btbox.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elmefen.btbox.R;
import com.elmefen.btbox.domain.TodayGameResult;

import java.util.List;

public class XinYouRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TodayGameResult.DataBean> mInterfaceGameData;
    List<String> apkNames = null;
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Created on the first bind and then shared by every row's icon load.
     */
    private RequestOptions requestOptions;

    public XinYouRecommendAdapter(List<TodayGameResult.DataBean> mInterfaceGameData, Context context) {
        this.context = context;
        this.mInterfaceGameData = mInterfaceGameData;
    }

    /**
     * Both callbacks receive the row's item view and its layout position, read at the moment of
     * the click.
     */
    public interface OnItemClickListener {
        //  接口 点击事件的放在这里
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setData(List<TodayGameResult.DataBean> mInterfaceGameData) {
        this.mInterfaceGameData = mInterfaceGameData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.xinyou_recomand_game_item, parent, false);
        return new ItemViewHolder(inflate);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Marks the holder as not recyclable while this flag is set, so RecyclerView does not hand
        // it to other positions from its recycled pool.
        holder.setIsRecyclable(false);
        if (holder instanceof ItemViewHolder) {
            List<TodayGameResult.DataBean> mInterfaceGameData = this.mInterfaceGameData;
            ((ItemViewHolder) holder).tv.setText(mInterfaceGameData.get(position).getGamename());
            ImageView gameIcon = ((ItemViewHolder) holder).game_item_sdv;
            String picUrl = mInterfaceGameData.get(position).getPic1();
            // On the first bind, options with a corner radius of 30, a 300 by 300 size override
            // and an error image are stored in the field. Later binds reuse them.
            if (requestOptions == null) {
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.mipmap.cms_deal_default);
                this.requestOptions = RequestOptions.bitmapTransform(
                        new RoundedCorners(30)).override(300, 300).error(R.mipmap.cms_deal_default);
            }
            Glide.with(context).load(picUrl).apply(requestOptions).into(gameIcon);
            // Label 1 is written only for a non-null game type. No branch here changes label 1
            // when the type is null.
            if ((mInterfaceGameData.get(position).getGametype()) != null) {
                String type = mInterfaceGameData.get(position).getGametype();
                if (type != null) {
                    ((ItemViewHolder) holder).rtv_label1.setText(type + " | " + mInterfaceGameData.get(position).getTheme());
                    ((ItemViewHolder) holder).rtv_label1.setVisibility(View.VISIBLE);
                } else
                    ((ItemViewHolder) holder).rtv_label1.setVisibility(View.GONE);
            }
            if ((mInterfaceGameData.get(position).getFuli()) != null) {
                // i runs from 1 and maps to list index i - 1, so only the first two entries are
                // shown. For example, a three-entry list puts entry 0 in label11, entry 1 in
                // label2, and leaves entry 2 unshown.
                for (int i = 1; i <= mInterfaceGameData.get(position).getFuli().size(); i++) {
                    switch (i) {
                        case 1:
                            ((ItemViewHolder) holder).rtv_label11.setText(mInterfaceGameData.get(position).getFuli().get(0));
                            ((ItemViewHolder) holder).rtv_label11.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            ((ItemViewHolder) holder).rtv_label2.setText(mInterfaceGameData.get(position).getFuli().get(1));
                            ((ItemViewHolder) holder).rtv_label2.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
            // Listeners are attached only if a listener was set before this row was bound. Rows
            // bound earlier stay without click handlers.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, so it follows the row if it
                        // has moved since it was bound.
                        int position = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView, position);
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int position = holder.getLayoutPosition();
                        onItemClickListener.onItemLongClick(holder.itemView, position);
                        // Returning false leaves the long click unconsumed, so the view may also
                        // deliver a normal click afterwards.
                        return false;
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count is the size of the current list, so the list must not be null.
        return mInterfaceGameData.size();
    }

    /**
     * Finds each row's views once, when the holder is created, so later binds reuse the same view
     * references.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        ImageView game_item_sdv;
        private TextView rtv_label1, rtv_label2, rtv_label3, rtv_label11;


        public ItemViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_game_name);
            game_item_sdv = (ImageView) itemView.findViewById(R.id.game_item_sdv);
            rtv_label1 = (TextView) itemView.findViewById(R.id.game_item_label1);
            rtv_label11 = (TextView) itemView.findViewById(R.id.game_item_label11);
            rtv_label2 = (TextView) itemView.findViewById(R.id.game_item_label2);
            rtv_label3 = (TextView) itemView.findViewById(R.id.game_item_label3);

        }
    }
}
