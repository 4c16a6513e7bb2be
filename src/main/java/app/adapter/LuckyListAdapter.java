/*
 * Feeds a lucky-user list that seems endless. The item count is Integer.MAX_VALUE and each
 * position wraps around the data list, so the same entries repeat as the list scrolls. Each row
 * shows one entry's content text in the title view held by LuckyViewHolder.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.LuckyUserListBean;

import java.util.List;

public class LuckyListAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<LuckyUserListBean> data;


    public LuckyListAdapter(Context context, List<LuckyUserListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    //创建并返回ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_lucky_list,parent,false);
        return new LuckyViewHolder(view);
    }

    //绑定ViewHolder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LuckyViewHolder vh = (LuckyViewHolder) holder;
        if(data.size()>0) {
            // Position modulo size picks the entry; with 3 entries, position 7 shows entry 1. When
            // the list is empty nothing is set, so a recycled row keeps its old text.
            vh.titleView.setText(data.get(position % data.size()).getContent());
        }
    }

    //声明内部类ViewHolder
    public class LuckyViewHolder extends RecyclerView.ViewHolder{
        public TextView titleView;//标题

        public LuckyViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_item_lucky_list_title);
        }
    }
}
