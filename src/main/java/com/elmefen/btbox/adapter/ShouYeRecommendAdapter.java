/*
 * Shows recommended games from RecommendResult as rows with a name, an icon and one label taken
 * from the first fuli entry. onCreateViewHolder inflates shoye_recomand_game_item, and
 * onBindViewHolder fills the row. Each bound holder is marked non-recyclable, so a label hidden
 * for one item stays with that row only. Clicks and long clicks go to an OnItemClickListener set
 * by the owner, which receives the row view and the holder's current layout position.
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
import com.elmefen.btbox.domain.RecommendResult;

import java.util.List;

/**
 * 适配推荐在这里 RecommendResult
 */
public class ShouYeRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Must be non-null, because getItemCount calls size() on it directly.
     */
    private List<RecommendResult> mInterfaceGameData;
    List<String> apkNames = null;
    /**
     * Optional, but it must be set before binding, because listeners are attached only when it is
     * non-null at bind time.
     */
    private OnItemClickListener onItemClickListener;

    public ShouYeRecommendAdapter(List<RecommendResult> mInterfaceGameData, Context context) {
        this.context = context;
        this.mInterfaceGameData = mInterfaceGameData;

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    //适配外部刷新页面数据操作类
    public void setData(List<RecommendResult> mInterfaceGameData) {
        // Swaps the list reference without any notify call, so the owner must refresh the
        // RecyclerView afterwards.
        this.mInterfaceGameData = mInterfaceGameData;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //填充布局
        View view = LayoutInflater.from(context).inflate(R.layout.shoye_recomand_game_item, parent, false);
        return new ItemViewHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,  int position) {
        // Keeps the holder out of the recycling pool, so label text and visibility never move to
        // another item.
        holder.setIsRecyclable(false);
        final int i = position;
            if (holder instanceof ItemViewHolder) {
                //对于文本数据处理
                ((ItemViewHolder) holder).tv.setText(mInterfaceGameData.get(i).getGamename());

                //对于图片类，这里使用方法为异步加载图片到相应的控件中
                ImageView imageView = ((ItemViewHolder) holder).game_item_sdv;
                // The icon URL is loaded with the default image as both placeholder and error
                // image.
                String url1 = mInterfaceGameData.get(i).getPic1();
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.cms_deal_default)
                        .error(R.mipmap.cms_deal_default);
                Glide.with(context).load(url1).apply(options).into(imageView);

                    // Only the first fuli entry is used. With a null or empty list the label keeps
                    // the layout's text, and a null first entry hides the label.
                    if(mInterfaceGameData.get(i).getFuli() != null && mInterfaceGameData.get(i).getFuli().size() > 0){
                        String exp = mInterfaceGameData.get(i).getFuli().get(0);
                        if (exp != null) {
                            //若产品说明存在，就显示,不存在就隐藏,*****隐藏时需要注意布局的排版问题
                            ((ItemViewHolder) holder).rtv_label1.setText(exp);
                        } else {
                            ((ItemViewHolder) holder).rtv_label1.setVisibility(View.GONE);
                        }
                    }
                // Both listeners are attached only when a listener was registered before this
                // bind.
                if (onItemClickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The layout position is read when the click happens, so it reflects
                            // the row's place in the layout now rather than the position at bind
                            // time.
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
                            // listener can also fire on release.
                            return false;
                        }
                    });
                }

        }
    }

    @Override
    public int getItemCount() {
        // Throws if the list is null; an empty list gives no rows.
        return mInterfaceGameData.size();
    }

    /**
     * Looks up the three views once, when the holder is created.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder{
        TextView tv;
        ImageView game_item_sdv;
        private  TextView rtv_label1;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_game_name);
            game_item_sdv = (ImageView) itemView.findViewById(R.id.game_item_sdv);
            rtv_label1 = (TextView)itemView.findViewById(R.id.game_item_label1);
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
