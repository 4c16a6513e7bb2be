/*
 * Shows a paged list of exchangeable mall items of one kind, chosen by the "type" intent extra,
 * with the user's cached score above it. getData fetches the page numbered by currentPage and
 * appends it to the lists field, which the adapter reads directly. Pull-to-refresh resets to page
 * 1 and empties the list, while scrolling to the footer row advances the page until isDataOver is
 * set. Tapping an item's button posts an exchange request on a background task, and on status "1"
 * getMallScore reloads the score; tapping the row itself opens the item's detail screen.
 */
package com.elmefen.btbox.ui;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elmefen.btbox.R;
import com.elmefen.btbox.domain.ABCResult;
import com.elmefen.btbox.domain.MallExchangeResult;
import com.elmefen.btbox.network.GetDataImpl;
import com.elmefen.btbox.network.NetWork;
import com.elmefen.btbox.network.OkHttpClientManager;
import com.elmefen.btbox.util.LogUtils;
import com.elmefen.btbox.util.MyApplication;
import com.elmefen.btbox.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class ExchangeActivity extends BaseActivity {
    private TextView exchage_tv_score;
    private Button exchage_btn_record;
    private RecyclerView mall_exchage_rv;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page number sent with the next list request; the value 1 means a fresh load, for which
     * getData clears lists before fetching.
     */
    private int currentPage = 1;
    private ExchageAdapter exchageAdapter;
    /**
     * View types returned by getItemViewType: every position is an item except the last, which is
     * the footer.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * Refreshed on every scroll event and compared with the adapter's item count to tell when the
     * footer row has come into view.
     */
    private int lastVisibleItem = 0;
    private LinearLayoutManager mLayoutManager;
    /**
     * The same list instance is handed to the adapter, so adding to or clearing it here and then
     * calling notifyDataSetChanged is how rows change on screen.
     */
    private List<MallExchangeResult.CBean.ListsBean> lists;
    private String type;
    /**
     * Set once the server reports the current page equals the total page count; it blocks
     * scroll-triggered loads until a pull-to-refresh clears it.
     */
    private boolean isDataOver = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchage);
        type = getIntent().getStringExtra("type");
        // Type "2" titles the screen for physical goods; any other value gives the virtual goods
        // title.
        if (type.equals("2")){
            initTitle(R.id.navigation_title,R.id.tv_back,"实物兑换");
        }else {
            initTitle(R.id.navigation_title,R.id.tv_back,"虚拟兑换");
        }
        exchage_tv_score = ((TextView) findViewById(R.id.exchage_tv_score));
        // Shows the score held in MyApplication; getMallScore replaces it after a successful
        // exchange.
        exchage_tv_score.setText(MyApplication.score);
        type = getIntent().getStringExtra("type");
        lists = new ArrayList<>();
        mall_exchage_rv = (RecyclerView) findViewById(R.id.mall_exchage_rv);
        mLayoutManager=new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mall_exchage_rv.setLayoutManager(mLayoutManager);
        exchageAdapter = new ExchageAdapter(lists);
        // Registered before the adapter is attached, because onBindViewHolder only wires click
        // handlers when a listener is already present.
        exchageAdapter.setOnItemButtonClickListener(new OnItemButtonClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                new AsyncTask<Void, Void, ABCResult>() {
                    @Override
                    protected ABCResult doInBackground(Void... params) {
                        // Runs off the main thread; position is the adapter position captured when
                        // the row was bound, and it selects the gift id sent with the user id.
                        return GetDataImpl.getInstance(context).getExchageGiftUrl(lists.get(position).getGid(),MyApplication.id);
                    }

                    @Override
                    protected void onPostExecute(ABCResult result) {
                        super.onPostExecute(result);
                        if (result == null){
                            return;
                        }
                        // Status "1" means the exchange went through, so the score is fetched
                        // again; the server message is shown for every non-null result, success or
                        // not.
                        if (result.getA().equals("1")){
                            getMallScore();
                        }
                        Util.toast(context,result.getB());
                    }
                }.execute();
            }

            @Override
            public void onGroupItemClick(View view, int position) {
                Intent intent = new Intent(ExchangeActivity.this,MallDetailActivity.class);
                intent.putExtra("id",lists.get(position).getGid());
                intent.putExtra("name",lists.get(position).getName());
                startActivity(intent);
            }
        });
        mall_exchage_rv.setAdapter(exchageAdapter);
        mall_exchage_rv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling stops with the footer as the last visible row. With 10
                // items the count is 11, the footer sits at position 10, and lastVisibleItem + 1
                // == 11 matches.
                if (newState==RecyclerView.SCROLL_STATE_IDLE
                        &&lastVisibleItem + 1 == exchageAdapter.getItemCount()){
                    // The page advances before the isDataOver check, so it keeps growing on each
                    // bottom reach after the last page; a refresh sets it back to 1.
                    currentPage++;
                    // swipeRefreshLayout is assigned further down in onCreate; this handler runs
                    // only on a user scroll, after that assignment.
                    swipeRefreshLayout.setRefreshing(false);
                    LogUtils.e("onScrollStateChanged刷新");
                    if (isDataOver){
                        return;
                    }
                    getData();
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
        // Starts the first page load with currentPage still at 1.
        getData();
        exchage_btn_record = ((Button) findViewById(R.id.exchage_btn_record));
        exchage_btn_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record screen is reached only when logged in; otherwise the login screen
                // opens instead.
                if (MyApplication.isLogined){
                    Util.skip(ExchangeActivity.this,ExchageRecordActivity.class);
                }else{
                    Util.skip(ExchangeActivity.this,LoginActivity.class);
                }
            }
        });
        //刷新
        swipeRefreshLayout = ((SwipeRefreshLayout) findViewById(R.id.mall_exchage_srl));
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.e("swipeRefreshLayout刷新");
                // Starting over means page 1, which makes getData clear the list, and clearing
                // isDataOver lets scrolling load further pages again.
                currentPage = 1;
                isDataOver = false;
                getData();
            }
        });
    }

    /**
     * Fetches the user's current score on a background task; on status "1" it stores the value in
     * MyApplication.score and shows it, while a null result or any other status leaves the display
     * as it was.
     */
    private void getMallScore() {
        new AsyncTask<Void, Void, ABCResult>() {
            @Override
            protected ABCResult doInBackground(Void... params) {
                return GetDataImpl.getInstance(ExchangeActivity.this).getScoreUrl(MyApplication.id);
            }

            @Override
            protected void onPostExecute(ABCResult result) {
                super.onPostExecute(result);
                if (result != null && result.getA().equals("1")){
                    MyApplication.score = result.getC();
                    exchage_tv_score.setText(MyApplication.score);
                }
            }
        }.execute();
    }

    /**
     * Requests page currentPage of items of this type. Page 1 first empties the list and refreshes
     * the adapter so old rows disappear before new data arrives; any later page is appended after
     * the existing rows.
     */
    private void getData() {
        if (currentPage==1){
            lists.clear();
            exchageAdapter.notifyDataSetChanged();
        }
        NetWork.getInstance().getMallListUrl(type,currentPage,new OkHttpClientManager.ResultCallback<MallExchangeResult>(){
            @Override
            public void onError(Request request, Exception e) {
                // The null check covers a failure that arrives before the refresh layout has been
                // looked up.
                if (swipeRefreshLayout != null){
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onResponse(MallExchangeResult response) {
                if (response.getA().equals("1")){
                    // Reaching the last page, for example now_page 3 of total_page 3, marks the
                    // data as exhausted so the scroll listener stops requesting more.
                    if (response.getC().getNow_page()==response.getC().getTotal_page()){
                        isDataOver = true;
                    }
                    // Appends the page's items in server order after those already loaded.
                    for (int i = 0; i < response.getC().getLists().size(); i++) {
                        lists.add(response.getC().getLists().get(i));
                    }
                    exchageAdapter.notifyDataSetChanged();
                    swipeRefreshLayout.setRefreshing(false);
                }else {
                    Util.toast(context,response.getB());
                }
            }
        });
    }

    /**
     * Renders one row per item plus one trailing footer row, reading the list instance passed to
     * the constructor.
     */
    private class ExchageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<MallExchangeResult.CBean.ListsBean> lists;

        public ExchageAdapter(List<MallExchangeResult.CBean.ListsBean> lists) {
            this.lists = lists;

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_ITEM) {
                View item = LayoutInflater.from(ExchangeActivity.this).inflate(R.layout.exchage_item, parent, false);
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ItemViewHolder(item);
            }
            else if (viewType == TYPE_FOOTER) {
                // The footer is inflated without a parent, so explicit RecyclerView layout params
                // are set to make it full width.
                View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_item_foot, null);
                footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new FooterViewHolder(footerView);
            }
            // Only the two view types produced by getItemViewType reach this method.
            return null;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // Keeps this holder from being reused for another position, since the click handlers
            // below capture this position.
            holder.setIsRecyclable(false);
            if (holder instanceof ItemViewHolder) {
                Glide.with(((Context)context)).load(lists.get(position).getImage()).into(((ItemViewHolder) holder).iv_pic);
                ((ItemViewHolder) holder).tv_name.setText(lists.get(position).getName());
                ((ItemViewHolder) holder).tv_price.setText(lists.get(position).getPrice()+"金币");
                ((ItemViewHolder) holder).tv_quatity.setText("还剩"+lists.get(position).getQuantity()+"件");
                // Click handlers are attached only if a listener was set before binding; otherwise
                // the row and its button do nothing.
                if (mOnItemButtonClickListener != null) {
                    ((ItemViewHolder) holder).exchange_btn_exchange.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The exchange button goes to onItemClick, which posts the exchange
                            // request.
                            mOnItemButtonClickListener.onItemClick(holder.itemView, position);
                        }
                    });
                    // A tap anywhere else on the row goes to onGroupItemClick, which opens the
                    // detail screen.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnItemButtonClickListener.onGroupItemClick(holder.itemView,position);
                        }
                    });

                }
            }
            if (holder instanceof FooterViewHolder) {
                // The footer follows the last item, so position-1 is that item; with 5 items the
                // footer is at 5 and checks item 4. When its gid equals the lastid carried on the
                // first item, the footer switches to the footer_nav text.
                if (lists.get(position-1).getGid().equals(lists.get(0).getLastid())){
                    ((FooterViewHolder)holder).textView.setText(R.string.footer_nav);
                }
            }
        }

        @Override 
        public int getItemCount() {
            // An empty list shows no rows at all, not even the footer; otherwise one extra row is
            // added, so 10 items give 11.
            return lists.size() == 0 ? 0 : lists.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The last position is always the footer, e.g. position 10 when the count is 11.
            if ((position + 1) == getItemCount()) {
                return TYPE_FOOTER;
            } else {
                return TYPE_ITEM;
            }
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            private ImageView iv_pic;
            private TextView tv_name;
            private TextView tv_price;
            private Button exchange_btn_exchange;
            private TextView tv_quatity;

            public ItemViewHolder(View itemView) {
                super(itemView);
                iv_pic = ((ImageView) itemView.findViewById(R.id.exchage_item_sdv));
                exchange_btn_exchange = ((Button) itemView.findViewById(R.id.exchage_btn_exchage));
                tv_name = ((TextView) itemView.findViewById(R.id.exchage_tv_name));
                tv_price = ((TextView) itemView.findViewById(R.id.exchage_tv_price));
                tv_quatity = ((TextView) itemView.findViewById(R.id.exchage_tv_quatity));
            }
        }

        class FooterViewHolder extends RecyclerView.ViewHolder {
            private TextView textView;

            public FooterViewHolder(View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(R.id.tv_refresh);
            }
        }

        /**
         * Set by the activity through setOnItemButtonClickListener; read during binding.
         */
        private OnItemButtonClickListener mOnItemButtonClickListener;

        public void setOnItemButtonClickListener(OnItemButtonClickListener mOnItemButtonClickListener) {
            this.mOnItemButtonClickListener = mOnItemButtonClickListener;
        }

    }

    /**
     * Callbacks from the adapter: onItemClick for the exchange button and onGroupItemClick for a
     * tap on the row itself.
     */
    private interface OnItemButtonClickListener {
        void onItemClick(View view, int position);
        void onGroupItemClick(View view,int position);
    }
}
