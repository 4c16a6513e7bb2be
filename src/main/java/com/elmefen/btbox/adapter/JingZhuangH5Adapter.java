/*
 * Shows H5 game entries in a RecyclerView with one layout per row. It fills text, two Glide-loaded
 * images and a type/download label, but only for the first three positions. The item count is the
 * full list size, so any further rows keep their inflated layout unfilled. One rounded-corner
 * RequestOptions is built on the first bind and shared by every image load. Click and long click
 * on a row are forwarded with the position read when the tap happens.
 */
package com.elmefen.btbox.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elmefen.btbox.R;
import com.elmefen.btbox.domain.H5Result;

import java.util.List;

public class JingZhuangH5Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<H5Result.DataBean> mInterfaceGameData;
    List<String> apkNames = null;
    private OnItemClickListener onItemClickListener;
    /**
     * Built lazily on the first bind and then reused for all rows and both images.
     */
    private RequestOptions requestOptions;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public JingZhuangH5Adapter(List<H5Result.DataBean> mInterfaceGameData, Context context) {
        this.context = context;
        this.mInterfaceGameData = mInterfaceGameData;
    }

    /**
     * Only the list reference is replaced and no notify call is made, so the visible rows change
     * only when the caller notifies the adapter.
     */
    public void setData(List<H5Result.DataBean> mInterfaceGameData) {
        this.mInterfaceGameData = mInterfaceGameData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.jingzhuangh5layout, parent, false);
        return new JingZhuangH5Adapter.ItemViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The holder is marked not recyclable, so views filled for one position are not handed to
        // another position.
        holder.setIsRecyclable(false);
        if (holder instanceof JingZhuangH5Adapter.ItemViewHolder) {
            List<H5Result.DataBean> data = mInterfaceGameData;

            // 只绑定前三项
            if (position>2){
                // With five entries, positions 3 and 4 still get a row from getItemCount but leave
                // here with the layout's default content and no click handlers.
                return;
            }
            Log.e("onBindViewHolder: ",data.size()+"----"+position );
            ((JingZhuangH5Adapter.ItemViewHolder) holder).tv.setText(data.get(position).getGamename());
            ImageView game_item_sdv = ((JingZhuangH5Adapter.ItemViewHolder) holder).game_item_sdv;
            String url1 = data.get(position).getPic1();
            String url3 = data.get(position).getPic3();

            // The options are placeholder, 30 px rounded corners, a 300 by 300 override and the
            // same drawable as the error image, so both images share size and shape.
            if (requestOptions == null) {
                RequestOptions requestOptions1 = new RequestOptions();
                requestOptions = requestOptions1.placeholder(R.mipmap.cms_deal_default);
                requestOptions = requestOptions.bitmapTransform(new RoundedCorners(30)).override(300, 300).error(R.mipmap.cms_deal_default);
            }
            // pic1 goes into the main icon and pic3 into newwork_im. Other picture fields are not
            // used.
            Glide.with(context).load(url1).apply(requestOptions).into(game_item_sdv);
            Glide.with(context).load(url3).apply(requestOptions).into(((JingZhuangH5Adapter.ItemViewHolder) holder).newwork_im);
            // The label is written only when gametype is non-null and downloadnum is non-empty.
            // For example, "RPG" and "1200" give "RPG | 1200次下载". Otherwise the label keeps its
            // layout text.
            if (data.get(position).getGametype() != null && data.get(position).getDownloadnum().length() > 0) {
                String gametvsize = data.get(position).getGametype();
                String downdnum = data.get(position).getDownloadnum();
                if (gametvsize != null) {
                    ((JingZhuangH5Adapter.ItemViewHolder) holder).rtv_label1.setText(gametvsize + " | " + downdnum + "次下载");

                } else {
                    ((JingZhuangH5Adapter.ItemViewHolder) holder).rtv_label1.setVisibility(View.GONE);

                }
            }
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time with getLayoutPosition rather than
                        // the captured bind position.
                        int position = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView, position);
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Because false is returned, Android treats the long press as unconsumed,
                        // so the row's click handler can also fire when the finger lifts.
                        int position = holder.getLayoutPosition();
                        onItemClickListener.onItemLongClick(holder.itemView, position);
                        //返回true 表示消耗了事件 事件不会继续传递
                        return false;
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count covers the whole list, even though only positions 0 to 2 are bound.
        return mInterfaceGameData.size()   ;
    }


    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        ImageView game_item_sdv;

        private TextView rtv_label1;
        private ImageView newwork_im;
        public ItemViewHolder(View view) {
            super(view);
            tv = (TextView) view.findViewById(R.id.tv_game_name);
            game_item_sdv = (ImageView) view.findViewById(R.id.game_item_sdv);
            rtv_label1 = (TextView) view.findViewById(R.id.game_item_label1);
            newwork_im = (ImageView) view.findViewById(R.id.newwork_im);
        }
    }


    //define interface
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
