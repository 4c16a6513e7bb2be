/*
 * Shows a list of upcoming games that users can reserve, each row bound from a NewGameYuyue list
 * bean. A row shows the name, an intro built from the game type and reservation count, a cover, up
 * to three welfare labels, and an action label chosen by status: 0 reserve, 1 cancel, anything
 * else download. Reserving and cancelling need a logged-in user, otherwise LoginActivity opens. A
 * successful server reply flips the label, writes the new status back into the bean, and adds or
 * deletes a calendar reminder through CalendarProviderUtil. Other taps open GameDetailsLIActivity
 * with the gid and the bean, and row clicks and long clicks go to the registered
 * OnItemClickListener.
 */
package com.elmefen.btbox.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.elmefen.btbox.R;
import com.elmefen.btbox.domain.NewGameYuyue;
import com.elmefen.btbox.domain.Yuyue;
import com.elmefen.btbox.network.NetWork;
import com.elmefen.btbox.network.OkHttpClientManager;
import com.elmefen.btbox.ui.GameDetailsLIActivity;
import com.elmefen.btbox.ui.LoginActivity;
import com.elmefen.btbox.util.CalendarProviderUtil;
import com.elmefen.btbox.util.MyApplication;

import java.util.List;

import okhttp3.Request;

public class NewGameYUyueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    List<String> apkNames = null;
    private Context context;
    /**
     * The list is replaced wholesale by setData, and getItemCount reads its size directly.
     */
    private List<NewGameYuyue.DataBean.ListBean> mInterfaceGameData;
    private OnItemClickListener onItemClickListener;

    public NewGameYUyueAdapter(List<NewGameYuyue.DataBean.ListBean> interfaceGameData, Context context)
    {
        this.context = context;
        mInterfaceGameData = interfaceGameData;
    }

    public void setOnItemClickListener(OnItemClickListener listener)
    {
        this.onItemClickListener = listener;
    }

    /**
     * Swaps only the list reference; nothing here notifies the adapter, so the caller has to
     * trigger the refresh.
     */
    public void setData(List<NewGameYuyue.DataBean.ListBean> newdefaultList)
    {
        mInterfaceGameData = newdefaultList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflated against the parent for correct layout params, but not attached, because
        // RecyclerView attaches the row itself.
        View itemview = LayoutInflater.from(context).inflate(R.layout.newgame_item, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(itemview);
        return itemViewHolder;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
    {
        // Recycling is disabled, so each holder is bound once from its inflated state, including
        // label visibility.
        holder.setIsRecyclable(false);
        if (holder instanceof ItemViewHolder)
        {
            // Captured as final so the click handlers below keep the list from bind time, even if
            // setData later replaces the field.
            final List<NewGameYuyue.DataBean.ListBean> data = mInterfaceGameData;
            ((ItemViewHolder) holder).tv.setText(data.get(position).getGamename());
            ((ItemViewHolder) holder).game_intro.setText(data.get(position).getGametype()+"|"+data.get(position).getNum()+"次预约");
            ImageView game_item_sdv = ((ItemViewHolder) holder).game_item_sdv;
            String pic1 = data.get(position).getPic1();
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.cms_deal_default)
                    .error(R.mipmap.cms_deal_default);
            Glide.with(context)
                    .load(pic1)
                    .apply(options)
                    .into(game_item_sdv);

            if (data.get(position).getFuli() != null)
            {
                // Size 1 shows only rtv_label11, size 2 also shows label 2, and size 3 shows all
                // three. A size of 0 or more than 3 leaves every label as inflated.
                switch (data.get(position).getFuli().size())
                {
                    case 1:
                        ((ItemViewHolder) holder).rtv_label11.setText(data.get(position).getFuli().get(0));
                        ((ItemViewHolder) holder).game_item_label2.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).game_item_label3.setVisibility(View.GONE);
                        break;
                    case 3:
                        ((ItemViewHolder) holder).rtv_label11.setText(data.get(position).getFuli().get(0));
                        ((ItemViewHolder) holder).game_item_label2.setText(data.get(position).getFuli().get(1));
                        ((ItemViewHolder) holder).game_item_label3.setText(data.get(position).getFuli().get(2));
                        break;
                    case 2:
                        ((ItemViewHolder) holder).rtv_label11.setText(data.get(position).getFuli().get(0));
                        ((ItemViewHolder) holder).game_item_label2.setText(data.get(position).getFuli().get(1));
                        ((ItemViewHolder) holder).game_item_label2.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).rtv_label11.setText(data.get(position).getFuli().get(0));
                        ((ItemViewHolder) holder).game_item_label2.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).game_item_label3.setVisibility(View.GONE);
                        break;

                }

            }
			// Status 0 means not reserved and shows "预约"; 1 means reserved and shows "取消预约"; any
			// other value shows "下载".
			if (data.get(position).getStatus() == 0)
            {
                ((ItemViewHolder) holder).game_download_tv.setText("预约");
            } else if (data.get(position).getStatus() == 1)
            {
                ((ItemViewHolder) holder).game_download_tv.setText("取消预约");
            } else
            {
                ((ItemViewHolder) holder).game_download_tv.setText("下载");
                data.get(position);

            }
            ((ItemViewHolder) holder).game_download_tv.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Branches on the label's current text. getData and getCenterData rewrite it
                    // on success, so the next tap takes the opposite branch without a rebind.
                    if (((ItemViewHolder) holder).game_download_tv.getText().toString().equals("预约"))
                    {
                        // Without a login no request is sent; the login screen opens instead.
                        if(MyApplication.isLogined){

                            getData(((ItemViewHolder) holder).game_download_tv,data.get(position));

                        }else{
                            Intent intent=new Intent(context,LoginActivity.class);
                            context.startActivity(intent);
                        }
                    } else if (((ItemViewHolder) holder).game_download_tv.getText().toString().equals("取消预约")){
                        if(MyApplication.isLogined){
                            getCenterData(((ItemViewHolder) holder).game_download_tv,data.get(position));
                        }else{
                            Intent intent=new Intent(context,LoginActivity.class);
                            context.startActivity(intent);
                        }

                    }else{
                        // Any other label opens the detail screen, passing the bean itself under
                        // the key "status".
                        Intent intent = new Intent(context, GameDetailsLIActivity.class);
                        intent.putExtra("gid",data.get(position).getGid());
                        intent.putExtra("status",data.get(position));
                        context.startActivity(intent);
                    }
                }
            });
            ((ItemViewHolder) holder).game_rv_item.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(context, GameDetailsLIActivity.class);
                    intent.putExtra("gid",data.get(position).getGid());
                    intent.putExtra("status",data.get(position));
                    context.startActivity(intent);
                }
            });
            //item点击事件
            if (onItemClickListener != null)
            {
                // Listeners are attached only if one was registered before this bind; a listener
                // set later affects only rows bound after it.
                holder.itemView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        int layoutPosition = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView, layoutPosition);
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener()
                {
                    @Override
                    public boolean onLongClick(View v)
                    {
                        int layoutPosition = holder.getLayoutPosition();
                        onItemClickListener.onItemLongClick(holder.itemView, layoutPosition);
                        // Returns false, so the long press is left unconsumed.
                        return false;
                    }
                });
            }
        }
    }

    /**
     * Sends a reservation for the logged-in user id and the game's gid; the button and bean are
     * passed in so the reply can update them directly.
     */
    private void getData(final TextView game_download_tv, final NewGameYuyue.DataBean.ListBean data){
        NetWork.getInstance().yuyueUrl(MyApplication.id, data.getGid(),new OkHttpClientManager.ResultCallback<Yuyue>()
        {

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onResponse(Yuyue result)
            {
                // A null result returns without any toast or UI change.
                if (result == null)
                {
                    return;
                }
                if (result.getCode() == 1)
                {
                    game_download_tv.setText("取消预约");
                    game_download_tv.setTextColor(context.getResources().getColor(R.color.yuyue));
                    // Writes the new status into the shared bean, so a rebind of this row shows
                    // "取消预约".
                    data.setStatus(1);
                    //预约成功，添加日历
                    CalendarProviderUtil.addEvent(context,data);

                } else{
                    final int code = result.getCode();

                }
                // The server message is toasted for every non-null reply, whatever its code; only
                // code 1 changes the row.
                Toast.makeText(context, result.getMsg(), Toast.LENGTH_LONG).show();

                Gson gson = new Gson();
                Log.e("onError:onResponse ", "list----");
                Log.e("onError:onResponse ", "mRecommendListData----");

            }

            @Override
            public void onError(Request request, Exception e)
            {
                // Network failures leave the label and status as they were and only log and toast.
                Log.e("onError:NewGameYuyue ", request + "----" + e);
                Toast.makeText(context, "预约失败，请检查网络", Toast.LENGTH_LONG).show();

            }

        });
    }

    /**
     * Cancels the reservation for the user id and gid. On code 1 it restores the "预约" label, sets
     * status to 0, and deletes the calendar event whose title is the game name followed by
     * "-上线提醒".
     */
    private void getCenterData(final TextView game_download_tv, final NewGameYuyue.DataBean.ListBean data){
        NetWork.getInstance().quxiaoyuyueUrl(MyApplication.id, data.getGid(),new OkHttpClientManager.ResultCallback<Yuyue>()
        {

            @Override
            public void onResponse(Yuyue result)
            {
                if (result == null)
                {
                    return;
                }
                if (result.getCode() == 1)
                {
                    game_download_tv.setText("预约");
                    game_download_tv.setTextColor(context.getResources().getColor(R.color.yuyue));
                    data.setStatus(0);
                    //取消预约成功，删除上线提醒
                    CalendarProviderUtil.deleteCalendarEvent(context,data.getGamename()+"-上线提醒");

                } else{
                    final int code = result.getCode();

                }
                Toast.makeText(context, result.getMsg(), Toast.LENGTH_LONG).show();

                Gson gson = new Gson();
                Log.e("onError:onResponse ", "list----");
                Log.e("onError:onResponse ", "mRecommendListData----");

            }

            @Override
            public void onError(Request request, Exception e)
            {
                Log.e("onError:NewGameYuyue ", request + "----" + e);
                Toast.makeText(context, "取消预约失败，请检查网络", Toast.LENGTH_LONG).show();

            }

        });
    }

    @Override

    public int getItemCount()
    {
        // One row per bean, with no header or footer.
        return mInterfaceGameData.size();
    }

    /**
     * Static, so it holds no adapter reference; every child view is looked up once at
     * construction.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder
    {
        TextView tv;
        private TextView rtv_label1, game_intro, rtv_label11, game_item_label2, game_item_label3, game_download_tv;
        private final RelativeLayout game_rv_item;
        ImageView game_item_sdv;

        public ItemViewHolder(View view)
        {
            super(view);
            tv = (TextView) view.findViewById(R.id.tv_game_name);
            game_item_sdv = (ImageView) view.findViewById(R.id.game_item_sdv);
            rtv_label1 = (TextView) view.findViewById(R.id.game_item_label1);
            game_intro = (TextView) view.findViewById(R.id.game_intro);
            rtv_label11 = (TextView) view.findViewById(R.id.game_item_label11);
            game_item_label2 = (TextView) view.findViewById(R.id.game_item_label2);
            game_item_label3 = (TextView) view.findViewById(R.id.game_item_label3);
            game_download_tv = (TextView) view.findViewById(R.id.game_download_tv);
            game_rv_item = (RelativeLayout) view.findViewById(R.id.game_rv_item);
        }
    }

    /**
     * Callers get the adapter position of the row; the bean itself is not passed.
     */
    public interface OnItemClickListener
    {
        void onItemClick(View view, int position);

        void onItemLongClick(View view,int position);
    }
}
