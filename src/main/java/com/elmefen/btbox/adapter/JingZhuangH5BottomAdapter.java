/*
 * Shows every H5 game entry in a RecyclerView row with a name, an icon, a "type | theme" intro
 * line and up to three benefit labels. The divider is hidden on the last row. As in the top
 * adapter, the RequestOptions are built once on first bind and reused, and holders are made
 * non-recyclable. Row click and long click go to the listener with the position read when the tap
 * happens.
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
import com.elmefen.btbox.view.MyTextView;

import java.util.List;

public class JingZhuangH5BottomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<H5Result.DataBean> mInterfaceGameData;
    List<String> apkNames = null;
    private OnItemClickListener onItemClickListener;
    /**
     * Created on the first bind with rounded corners, a 300 by 300 size and a default placeholder
     * and error image, then shared by all rows.
     */
    private RequestOptions requestOptions;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public JingZhuangH5BottomAdapter(List<H5Result.DataBean> mInterfaceGameData, Context context) {
        this.context = context;
        this.mInterfaceGameData = mInterfaceGameData;
    }

    /**
     * Replaces the list reference without notifying, so the caller has to trigger a refresh for
     * new data to appear.
     */
    public void setData(List<H5Result.DataBean> mInterfaceGameData) {
        this.mInterfaceGameData = mInterfaceGameData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.jingzhuangh5layoutbottom, parent, false);
        return new JingZhuangH5BottomAdapter.ItemViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Non-recyclable holders keep a hidden divider or a shown label from spreading to another
        // position's row.
        holder.setIsRecyclable(false);
        if (holder instanceof JingZhuangH5BottomAdapter.ItemViewHolder) {
            List<H5Result.DataBean> data = mInterfaceGameData;


            Log.e("onBindViewHolderbottom: ",data.size()+"----"+position );
            ((JingZhuangH5BottomAdapter.ItemViewHolder) holder).tv.setText(data.get(position).getGamename());
            ImageView game_item_sdv = ((JingZhuangH5BottomAdapter.ItemViewHolder) holder).game_item_sdv;
            String url1 = data.get(position).getPic1();

            // With four entries only position 3 hides its divider, so no line shows under the last
            // row.
            if (position==mInterfaceGameData.size()-1){
                ((JingZhuangH5BottomAdapter.ItemViewHolder) holder).line.setVisibility(View.GONE);
            }

            if (requestOptions == null) {
                RequestOptions requestOptions1 = new RequestOptions();
                requestOptions = requestOptions1.placeholder(R.mipmap.cms_deal_default);
                requestOptions = requestOptions.bitmapTransform(new RoundedCorners(30)).override(300, 300).error(R.mipmap.cms_deal_default);
            }
            Glide.with(context).load(url1).apply(requestOptions).into(game_item_sdv);
            // game_intro主题
            ((JingZhuangH5BottomAdapter.ItemViewHolder) holder).game_intro.setText(data.get(position).getGametype()+" | "+data.get(position).getTheme());

            //福利
            if(data.get(position).getFuli()!=null ) {
                // The loop counter i runs from 1 to the number of benefits, and each case fills
                // and shows the matching label. For example, a list of two shows label1 and label2
                // and leaves label3 as the layout set it. Entries after the third match no case
                // and are dropped.
                for (int i = 1; i <= data.get(position).getFuli().size(); i++) {
                    switch (i) {

                        case 1:
                            ((JingZhuangH5BottomAdapter.ItemViewHolder) holder).rtv_label1.setText(data.get(position).getFuli().get(0));
                            ((JingZhuangH5BottomAdapter.ItemViewHolder) holder).rtv_label1.setVisibility(View.VISIBLE);
                            break;
                        case 2:

                            ((JingZhuangH5BottomAdapter.ItemViewHolder) holder).rtv_label2.setText(data.get(position).getFuli().get(1));
                            ((JingZhuangH5BottomAdapter.ItemViewHolder) holder).rtv_label2.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            ((JingZhuangH5BottomAdapter.ItemViewHolder) holder).rtv_label3.setText(data.get(position).getFuli().get(2));
                            ((JingZhuangH5BottomAdapter.ItemViewHolder) holder).rtv_label3.setVisibility(View.VISIBLE);
                            break;

                    }
                }
            }
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView, position);
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The position is taken from the holder at tap time, not from the bind
                        // call.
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
        // All positions are bound here, unlike the top adapter, which fills only three.
        return mInterfaceGameData.size()   ;
    }


    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        ImageView game_item_sdv;
        /**
         * The divider that is hidden on the last row.
         */
        private final View line;

        private TextView rtv_label1,rtv_label2,rtv_label3;
        private TextView game_intro;
        private final MyTextView game_download_tv;


        public ItemViewHolder(View view) {
            super(view);
            tv = (TextView) view.findViewById(R.id.tv_game_name);
            game_intro= (TextView) view.findViewById(R.id.game_intro);
            game_item_sdv = (ImageView) view.findViewById(R.id.game_item_sdv);
            rtv_label1 = (TextView) view.findViewById(R.id.game_item_label1);
             rtv_label2 = (TextView) view.findViewById(R.id.game_item_label2);
             rtv_label3 = (TextView) view.findViewById(R.id.game_item_label3);
            game_download_tv=  (MyTextView)view.findViewById(R.id.game_download_tv);
            line=view.findViewById(R.id.line);

        }
    }


    //define interface
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
