/*
 * Shows a pull-to-refresh, load-more list of account deals that can be filtered by sale status, by
 * game name and by one of three sort orders, and opens the related deal screens. Every filter
 * change goes through getDealList_refresh. That method empties the list, resets paging to page 1
 * and calls getDealList, which sends the current mGameName, sortWay[index], currentType and
 * page_next. Each accepted response is merged by id into allDealData, which the adapter wraps, and
 * then page_next and page_total advance. The handler turns message codes into the adapter's
 * load-more end, complete or fail states.
 */
package com.elmefen.btbox.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.elmefen.btbox.R;
import com.elmefen.btbox.adapter.DealAdapter;
import com.elmefen.btbox.domain.DealBean;
import com.elmefen.btbox.network.NetWork;
import com.elmefen.btbox.network.OkHttpClientManager;
import com.elmefen.btbox.ui.AccountRecycleActivity;
import com.elmefen.btbox.ui.DealDetailActivity;
import com.elmefen.btbox.ui.DealGameFilterActivity;
import com.elmefen.btbox.ui.DealNoticeActivity;
import com.elmefen.btbox.ui.DealRecordActivity;
import com.elmefen.btbox.ui.DealSellActivity;
import com.elmefen.btbox.ui.LoginActivity;
import com.elmefen.btbox.ui.ServiceActivity;
import com.elmefen.btbox.util.LogUtils;
import com.elmefen.btbox.util.MyApplication;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class DealFragment extends BaseFragment implements View.OnClickListener{
    public static final String TYPE_SELLING = "0"; // 出售中
    public static final String TYPE_SELLOUT = "1"; // 已售出

    /**
     * These sort codes are sent as the sort parameter, picked through sortWay by index.
     */
    public static final String TIME_NAVIGATION = "0"; // 时间降序
    public static final String PRICE_NAVIGATION = "1"; // 价格降序
    public static final String PRICE_POSITIVE = "2"; // 价格升序

    public static final String GAME_NAME = "gameName";

    private ImageView imageNotice;
    private ImageView imageSell;
    private ImageView imageRecord;

    private ImageView back;
    private ImageView imageService;

    private TextView activityTitle;
    private TextView textMore;

    private TextView filtrateStatus;
    private TextView filtrateGame;
    private TextView filtrateGameName;
    private TextView rankPrice;
    private DealAdapter adapter;

    private SwipeRefreshLayout swipeRefreshLayout;
    private List<DealBean.CBean.ListsBean> allDealData;
    private LinearLayout notdata;

    private ArrayList<DealBean.CBean> deal = new ArrayList<>();
    /**
     * Sent as the game filter; the popup choices reset it to empty, and the game filter screen
     * sets it.
     */
    private String mGameName = ""; // 游戏名为空时，表示查询所有

    //--popupWindow--//
    private PopupWindow popupWindow;
    private TextView textViewPop1;
    private TextView textViewPop2;

    // 时间，价格最高，价格最低
    private String[] sortWay = {TIME_NAVIGATION, PRICE_NAVIGATION, PRICE_POSITIVE};
    /**
     * Position in sortWay, kept in 0..2 by ascendingOrderWayChangedListenerImpl.
     */
    private int index = 0;

    // 在售，售出
    private String currentType = TYPE_SELLING;

    /**
     * page_next is the next page to request, and page_total is the total reported by the last
     * accepted response. Both start at 1 so that the first load-more may still request a page.
     */
    private int page_next = 1;
    private int page_total = 1;

    /**
     * Maps message codes to load-more states: 101 means nothing more to load, 102 means the page
     * was loaded, and 103 means the request failed. The callers post these with a delay rather
     * than calling the adapter directly.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 101:
                    adapter.loadMoreEnd();
                    break;
                case 102:
                    adapter.loadMoreComplete();
                    break;
                case 103:
                    adapter.loadMoreFail();
                    break;
            }
        }
    };

    public static void startSelf(Context context) {
        Intent intent = new Intent(context, DealFragment.class);
        context.startActivity(intent);
    }

    public static void startSelf(Context context, String gameName) {
        Intent intent = new Intent(context, DealFragment.class);
        intent.putExtra(GAME_NAME, gameName);
        context.startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragment_view = inflater.inflate(R.layout.activity_deal, null);
        // The list must exist before initViews, because the adapter built there wraps this same
        // list. Every later append and clear goes through it.
        allDealData = new ArrayList<>();
        context = getActivity();
        initViews();
        getDealList();
        return fragment_view;
    }

    private void initViews(){
        notdata = fragment_view.findViewById(R.id.notdata);

        activityTitle = fragment_view.findViewById(R.id.toolbar_title);
        activityTitle.setText("帐号交易");
        textMore = fragment_view.findViewById(R.id.toolbar_more);
        back = fragment_view.findViewById(R.id.back);
        back.setOnClickListener(this);
        textMore.setText("交易须知");
        textMore.setOnClickListener(this);

        filtrateStatus = fragment_view.findViewById(R.id.filtrate_status);
        filtrateStatus.setOnClickListener(this);

        filtrateGame = fragment_view.findViewById(R.id.filtrate_game);
        filtrateGame.setOnClickListener(this);

        filtrateGameName = fragment_view.findViewById(R.id.filtrate_game_name);
        filtrateGameName.setOnClickListener(this);

        filtrateStatus.setTextColor(getResources().getColor(R.color.common_text_gray_h));
        filtrateGame.setTextColor(getResources().getColor(R.color.common_text_gray_l));
        filtrateGameName.setTextColor(getResources().getColor(R.color.common_text_gray_l));

        rankPrice = fragment_view.findViewById(R.id.rank_price);
        rankPrice.setOnClickListener(this);

        imageNotice = fragment_view.findViewById(R.id.image_notice);
        imageSell = fragment_view.findViewById(R.id.image_sell);
        imageRecord = fragment_view.findViewById(R.id.image_deal_record);
        imageService = fragment_view.findViewById(R.id.image_contact_service);

        imageNotice.setOnClickListener(this);
        imageSell.setOnClickListener(this);
        imageRecord.setOnClickListener(this);
        imageService.setOnClickListener(this);

        swipeRefreshLayout = fragment_view.findViewById(R.id.refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh discards all loaded pages and starts again from page 1 with
                // the current filters.
                getDealList_refresh();
            }
        });

        adapter = new DealAdapter(R.layout.item_deal, allDealData);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen gets 10 for deals on sale and 20 for sold ones. currentType is
                // only ever set to these two values here.
                if (currentType.equals(TYPE_SELLING)) {
                    DealDetailActivity.startSelf(context, allDealData.get(position).getId(), 10);
                } else if (currentType.equals(TYPE_SELLOUT)) {
                    DealDetailActivity.startSelf(context, allDealData.get(position).getId(), 20);
                }
            }
        });

        RecyclerView recyclerView = fragment_view.findViewById(R.id.deal_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context,DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // More pages are requested only while page_next has not passed page_total. For
                // example, after page 3 of 3 is accepted, page_next is 4, so the next pull shows
                // the end state after one second.
                if (page_next <= page_total){
                    getDealList();

                }else {
                    handler.sendEmptyMessageDelayed(101,1000);
                }

            }
        }, recyclerView);
    }

    /**
     * The list is emptied and redrawn first so that old results vanish at once. The counters are
     * then reset so that getDealList asks for page 1 and load-more is allowed again.
     */
    private void getDealList_refresh(){
        allDealData.clear();
        adapter.notifyDataSetChanged();
        page_next = 1;
        page_total = 1;
        getDealList();
    }

    private void getDealList(){

        // The query is built from the current filter state, so that state must be set before this
        // is called.
        NetWork.getInstance().requestDealList(mGameName,
                MyApplication.id,
                sortWay[index],currentType,String.valueOf(page_next),
                new OkHttpClientManager.ResultCallback<DealBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A failure marks load-more as failed and stops the refresh spinner.
                        // page_next is not advanced, so the next load-more asks for the same page
                        // again.
                        handler.sendEmptyMessageDelayed(103,100);

                        swipeRefreshLayout.setRefreshing(false);
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(DealBean response) {

                        handler.sendEmptyMessageDelayed(102,100);
                        swipeRefreshLayout.setRefreshing(false);

                        // A positive value in field A is treated as success; any other value only
                        // logs, and the list stays as it is.
                        if (Integer.parseInt(response.getA()) > 0) {
                            // When C is missing, now_page falls back to page_next, so the page
                            // check passes and the empty-state view is shown.
                            int now_page = response.getC() != null ? response.getC().getNow_page() : page_next;
                            // Drops responses for any page other than the one expected. For
                            // example, a late page-3 reply that arrives after a refresh has reset
                            // page_next to 1 is ignored.
                            if (page_next == now_page){

                                if (response.getC() != null) {

                                    Log.d("getLists",new Gson().toJson(response.getC().getLists()));

                                    DealBean.CBean c = response.getC();
                                    Log.d("respnse",new Gson().toJson(c));
                                    boolean isAdd;
                                    // A deal whose id is already in allDealData is skipped, so
                                    // overlapping pages do not add duplicates. The cost is one
                                    // scan of the loaded list per returned item.
                                    for (int i = 0;i<response.getC().getLists().size();i++){
                                        isAdd = false;
                                        for (int j = 0;j<allDealData.size();j++){
                                            if (response.getC().getLists().get(i).getId().equals(allDealData.get(j).getId())){
                                                isAdd = true;
                                                break;
                                            }
                                        }
                                        if (isAdd == false){
                                            allDealData.add(response.getC().getLists().get(i));
                                        }
                                    }
                                    adapter.notifyDataSetChanged();

                                    // Paging advances only after a page is accepted, and the total
                                    // page count comes from the server each time.
                                    page_next = page_next + 1;
                                    page_total = response.getC().getTotal_page();

                                } else {
                                    notdata.setVisibility(View.VISIBLE);
                                }

                            }

                        } else {
                            LogUtils.e("获取商品列表返回数据失败");
                        }
                    }
                });
    }

    // 状态筛选
    private void filtrateStatusInputListenerImpl() {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_deal_pop_status, null);
        textViewPop1 = view.findViewById(R.id.text_pop_1);
        textViewPop2 = view.findViewById(R.id.text_pop_2);
        // Picking "on sale" also clears the game filter back to all games and resets the colours
        // before reloading.
        textViewPop1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                currentType = TYPE_SELLING;
                filtrateStatus.setText("最新出售");

                filtrateGame.setText("游戏筛选 : ");
                filtrateGameName.setText("全部");
                mGameName = "";

                filtrateStatus.setTextColor(getResources().getColor(R.color.common_text_gray_h));
                filtrateGame.setTextColor(getResources().getColor(R.color.common_text_gray_l));
                filtrateGameName.setTextColor(getResources().getColor(R.color.common_text_gray_l));

                getDealList_refresh();
            }
        });

        // Picking "sold" works the same way as the first choice but sets TYPE_SELLOUT.
        textViewPop2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                currentType = TYPE_SELLOUT;
                filtrateStatus.setText("最新成交");

                filtrateGame.setText("游戏筛选 : ");
                filtrateGameName.setText("全部");
                mGameName = "";

                filtrateStatus.setTextColor(getResources().getColor(R.color.common_text_gray_h));
                filtrateGame.setTextColor(getResources().getColor(R.color.common_text_gray_l));
                filtrateGameName.setTextColor(getResources().getColor(R.color.common_text_gray_l));

                getDealList_refresh();
            }
        });

        try {
            // The popup is focusable and touchable outside, so a tap elsewhere dismisses it and
            // runs the dismiss listener below.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);

            popupWindow.setOutsideTouchable(true);
            ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.half_transparent));
            popupWindow.setBackgroundDrawable(dw);

            int yp[] = new int[2];
            filtrateStatus.getLocationOnScreen(yp);

            //改变动画的样式
            popupWindow.setAnimationStyle(R.style.style_pop_animation);
            //给最底层的父布局设置透明度
            backgroundAlpha(0.5F);
            //设置popupwindow的位置
            popupWindow.showAsDropDown(filtrateStatus);
            //设置popupwindow恢复底层父布局画面的透明度 因为设置popuwindow的时候，将父布局设置成为半透明
            //当popuwindow消失的时候，要将父布局回复为原来的样子
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Clearing the reference and restoring full opacity undoes the dimming applied
                    // when the popup opened.
                    popupWindow = null;
                    backgroundAlpha(1.0F);
                }
            });

            // The current status choice is drawn in green and the other in gray.
            if (currentType == TYPE_SELLING) {
                textViewPop1.setTextColor(getResources().getColor(R.color.green));
                textViewPop2.setTextColor(getResources().getColor(R.color.common_text_gray_l));
            } else {
                textViewPop1.setTextColor(getResources().getColor(R.color.common_text_gray_l));
                textViewPop2.setTextColor(getResources().getColor(R.color.green));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void backgroundAlpha(float alpha) {
        // Changes the alpha of the whole host activity window: 0.5 dims it behind the popup and
        // 1.0 restores it.
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = alpha;
        getActivity().getWindow().setAttributes(params);
    }

    // 游戏筛选
    private void filtrateGameInputListenerImpl() {

        Intent intent = new Intent(getContext(), DealGameFilterActivity.class);
        // Request code 1 opens the game picker; onActivityResult reacts to the result code it
        // returns.
        startActivityForResult(intent, 1);
    }

    // 排序方式
    private void ascendingOrderWayChangedListenerImpl() {

        // Cycles the sort through 0, 1, 2 and back to 0. For example, from index 2 a tap gives 0:
        // the label reads time and the icon points down.
        index = (++index) % 3;

        Drawable drawable = null;

        if (index == 0) {
            rankPrice.setText("时间");
            drawable = getResources().getDrawable(R.mipmap.rank_down);
        } else if (index == 1) {
            rankPrice.setText("价格");
            drawable = getResources().getDrawable(R.mipmap.rank_down);
        } else if (index == 2) {
            rankPrice.setText("价格");
            drawable = getResources().getDrawable(R.mipmap.rank_up);
        }

        if (drawable != null) {
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its intrinsic minimum size.
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            rankPrice.setCompoundDrawables(null,null,drawable,null);
        }



        // Any sort change reloads from page 1 with the new sort code.
        getDealList_refresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back:
                // The back button finishes the host activity held in context.
                context.finish();
                break;
            case R.id.filtrate_status:
                filtrateStatusInputListenerImpl();
                break;
            case R.id.filtrate_game:
                filtrateGameInputListenerImpl();
                break;
            case R.id.filtrate_game_name:
                filtrateGameInputListenerImpl();
                break;
            case R.id.rank_price:
                ascendingOrderWayChangedListenerImpl();
                break;
            case R.id.image_notice:
                startActivity(new Intent(context, AccountRecycleActivity.class));
                break;
            case R.id.image_sell:
                // Selling and the deal record need a logged-in user; otherwise a toast is shown
                // and the login screen opens.
                if (MyApplication.isLogined) {
                    DealSellActivity.startSelfNew(context);
                } else {
                    Toast.makeText(context, "请先登陆!", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.image_deal_record:
                if (MyApplication.isLogined) {
                    startActivity(new Intent(context, DealRecordActivity.class));
                } else {
                    Toast.makeText(context, "请先登陆!", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.image_contact_service:
                startActivity(new Intent(context, ServiceActivity.class));
                break;

            case R.id.toolbar_more:
                DealNoticeActivity.startSelf(context);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 游戏筛选页面 返回 的数据
        if (resultCode == 2) {
            mGameName = data.getStringExtra("gameName");

            filtrateGameName.setText(mGameName);
            filtrateStatus.setTextColor(getResources().getColor(R.color.common_text_gray_l));
            filtrateGame.setTextColor(getResources().getColor(R.color.common_text_gray_h));
            filtrateGameName.setTextColor(getResources().getColor(R.color.green));

            // Reloads from page 1 with the chosen game filter.
            getDealList_refresh();

        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();

        // Switches the status bar to dark icons and text for this screen.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }
}
