/*
 * Shows recommended games from BTResult.DataBean.ListsBean as rows with a name, an icon, a "type |
 * theme" label and up to three welfare labels taken from getFuli. onCreateViewHolder inflates
 * xinyou_recomand_game_item, and onBindViewHolder fills the row. Each bound holder is marked
 * non-recyclable, so label text and visibility set for one item are not reused for another. Clicks
 * and long clicks go to an OnItemClickListener set by the owner, which receives the row view and
 * the holder's current layout position.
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
import com.bumptech.glide.request.RequestOptions;
import com.elmefen.btbox.R;
import com.elmefen.btbox.domain.BTResult;

import java.util.List;

/**
 *  要推荐的游戏
 */
public class ShouYeGameTypeRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Must be non-null, because getItemCount calls size() on it with no check.
     */
    private List<BTResult.DataBean.ListsBean> mInterfaceGameData;
    List<String> apkNames = null;
    /**
     * Optional, but it must be set before rows are bound, because onBindViewHolder adds the click
     * listeners only when it is non-null.
     */
    private OnItemClickListener onItemClickListener;

    public ShouYeGameTypeRecommendAdapter(List<BTResult.DataBean.ListsBean> mInterfaceGameData, Context context) {
        this.context = context;
        this.mInterfaceGameData = mInterfaceGameData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    //适配外部刷新页面数据操作类
    public void setData(List<BTResult.DataBean.ListsBean> mInterfaceGameData) {
        // Only replaces the reference and makes no notify call, so the owner must trigger a
        // refresh afterwards.
        this.mInterfaceGameData = mInterfaceGameData;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //填充布局
        View view = LayoutInflater.from(context).inflate(R.layout.xinyou_recomand_game_item, parent, false);
        return new ItemViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,  int position) {
        // Keeps this holder out of the recycling pool, so a row's labels are never reused for a
        // different item.
        holder.setIsRecyclable(false);
        final int i = position;
            if (holder instanceof ItemViewHolder) {
                //对于文本数据处理
                ((ItemViewHolder) holder).tv.setText(mInterfaceGameData.get(i).getGamename());

                //对于图片类，这里使用方法为异步加载图片到相应的控件中
                ImageView imageView = ((ItemViewHolder) holder).game_item_sdv;
                // The icon URL is loaded with the same default image as placeholder and as error
                // image, so a row never shows an empty slot while loading or after a failure.
                String url1 = mInterfaceGameData.get(i).getPic1();
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.cms_deal_default)
                        .error(R.mipmap.cms_deal_default);
                Glide.with(context).load(url1).apply(options).into(imageView);
                // The label is filled only when gametype is non-empty, so type "RPG" and theme
                // "Fantasy" give "RPG | Fantasy". With a null or empty type, the label keeps the
                // text from the layout.
                if(mInterfaceGameData.get(i).getGametype()!=null&&mInterfaceGameData.get(i).getGametype().length()>0){
                    String gametype = mInterfaceGameData.get(i).getGametype();
                    if (gametype != null) {
                        //若产品说明存在，就显示,不存在就隐藏,*****隐藏时需要注意布局的排版问题
                        ((ItemViewHolder) holder).rtv_label1.setText(gametype+" | "+mInterfaceGameData.get(i).getTheme());
                    } else {
                        ((ItemViewHolder) holder).rtv_label1.setVisibility(View.GONE);
                    }
                }
                //福利标签，处理方法和主题、状态一致
                    if(mInterfaceGameData.get(i).getFuli() != null ){
                        // m runs from 1 to the list size, and each case fills one label from index
                        // m-1. A list of two fills label11 and label2 and leaves label3 as the
                        // layout has it. Entries past the third match no case and are ignored.
                        for (int m = 1; m <= mInterfaceGameData.get(i).getFuli().size(); m++) {
                            switch (m) {
                                case 1:
                                    ((ItemViewHolder) holder).rtv_label11.setText(mInterfaceGameData.get(i).getFuli().get(0));
                                    ((ItemViewHolder) holder).rtv_label11.setVisibility(View.VISIBLE);
                                    break;
                                case 2:
                                    ((ItemViewHolder) holder).rtv_label2.setText(mInterfaceGameData.get(i).getFuli().get(1));
                                    ((ItemViewHolder) holder).rtv_label2.setVisibility(View.VISIBLE);
                                    break;
                                case 3:
                                    ((ItemViewHolder) holder).rtv_label3.setText(mInterfaceGameData.get(i).getFuli().get(2));
                                    ((ItemViewHolder) holder).rtv_label3.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                    }
                // Listeners are attached only if a listener is registered at the time of the bind.
                if (onItemClickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the position when the click happens rather than the one
                            // captured at bind time, so it matches the row's place in the layout
                            // now.
                            int position = holder.getLayoutPosition();
                            onItemClickListener.onItemClick(holder.itemView,position);
                        }
                    });
                    holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            int position = holder.getLayoutPosition();
                            onItemClickListener.onItemLongClick(holder.itemView,position);
                            // Returning false leaves the long press unconsumed, so the click
                            // listener can also fire when the finger lifts.
                            return false;
                        }
                    });
                }

        }
    }

    @Override
    public int getItemCount() {
        // Throws if the list is null; an empty list gives zero rows.
        return mInterfaceGameData.size();
    }

    /**
     * Finds each view once when the holder is created.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder{
        TextView tv;
        ImageView game_item_sdv;
        private  TextView rtv_label1;
        private  TextView rtv_label11;
        private  TextView rtv_label2;
        private  TextView rtv_label3;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_game_name);
            game_item_sdv = (ImageView) itemView.findViewById(R.id.game_item_sdv);
            // label1 holds "type | theme", while label11, label2 and label3 take the first three
            // fuli entries in that order.
            rtv_label1 = (TextView)itemView.findViewById(R.id.game_item_label1);
            rtv_label11 = (TextView)itemView.findViewById(R.id.game_item_label11);
            rtv_label2 = (TextView)itemView.findViewById(R.id.game_item_label2);
            rtv_label3 = (TextView)itemView.findViewById(R.id.game_item_label3);
        }
    }

    /**
     * 自定义接口，用于回调按钮点击事件到Activity
     */
    public interface OnItemClickListener {
        /**
         * Receives the row view and the holder's layout position at the time of the click.
         */
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
