/*
 * Builds a game home screen: a lazily loaded fragment wires an image banner and several
 * RecyclerViews to shared lists, then fires separate network requests whose callbacks fill those
 * lists and notify the adapters. The lists are created in lazyLoad before initView, so the
 * adapters hold the same instances that callbacks later append to; some callbacks instead build a
 * new list and hand it to setNewData. Pull-to-refresh clears the lists, resets paging state and
 * repeats most requests, while reaching the bottom of the scroll view asks for the next hot-game
 * page until a short page marks the data as finished. Clicks open detail, list, rank, invite, task
 * or login screens, and most pass the edition string.
 */
package com.elmefen.btbox.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ajguan.library.EasyRefreshLayout;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.elmefen.btbox.R;
import com.elmefen.btbox.adapter.BTGameTypeAdapter;
import com.elmefen.btbox.adapter.BTShouYeRecommendAdapter;
import com.elmefen.btbox.adapter.JingZhuangH5Adapter;
import com.elmefen.btbox.adapter.JingZhuangH5BottomAdapter;
import com.elmefen.btbox.adapter.NewHotGameTypeListAdapter;
import com.elmefen.btbox.adapter.ShouYeNewRecommendAdapter;
import com.elmefen.btbox.db.SaveUserInfoManager;
import com.elmefen.btbox.domain.AllGameResult;
import com.elmefen.btbox.domain.BTRecommendResult;
import com.elmefen.btbox.domain.BTResult;
import com.elmefen.btbox.domain.H5Result;
import com.elmefen.btbox.domain.HotThemeResult;
import com.elmefen.btbox.domain.RecommendResult;
import com.elmefen.btbox.domain.SlideResult;
import com.elmefen.btbox.domain.SyGameResult;
import com.elmefen.btbox.network.NetWork;
import com.elmefen.btbox.network.OkHttpClientManager;
import com.elmefen.btbox.ui.AllGameActivity;
import com.elmefen.btbox.ui.GameDetailsLIActivity;
import com.elmefen.btbox.ui.InvateActivity;
import com.elmefen.btbox.ui.LoginActivity;
import com.elmefen.btbox.ui.RankActivity;
import com.elmefen.btbox.ui.TaskTryActivity;
import com.elmefen.btbox.util.APPUtil;
import com.elmefen.btbox.util.MyApplication;
import com.elmefen.btbox.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Request;

/**
 * Setup runs from the lazyLoad override. The fragment is also the click listener for the header
 * buttons, and onClick tells them apart by view id.
 */
public class MainFragmentBT extends LazyLoadFragment implements View.OnClickListener {

    /**
     * Defaults to "0". It is sent with most requests and parsed with Integer.valueOf before
     * AllGameActivity is launched, so it must hold a decimal integer string or those clicks throw
     * NumberFormatException.
     */
    public String edition = "0";
    /**
     * Sets edition on the new instance's field rather than in fragment arguments, so the value
     * exists only on this object.
     */
    public static MainFragmentBT getInstance(String edition) {
        MainFragmentBT btFragment = new MainFragmentBT();
        btFragment.setEdition(edition);
        return btFragment;
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }


    /**
     * getSlideData fills it with one page per slide image URL.
     */
    private ConvenientBanner convenientBanner; // 顶部广告栏控件(无限自动轮播)

    private RecyclerView game_hot_type;
    private BTShouYeRecommendAdapter btrecommendAdapter;

    /**
     * Header entries; initView registers this fragment as the click listener for each one.
     */
    private LinearLayout btnActivity,btnTaskTry, llInvite, llRank;

    private NestedScrollView nestedScrollView;
    private TextView allgame_to;
    private RecyclerView main_rv_jingzhuangh5,main_rv_h5bottom,main_rv_recommend;
    private ShouYeNewRecommendAdapter recommendAdapter;
    /**
     * mNewGameLayoutManager is the horizontal manager of the top H5 strip.
     */
    private LinearLayoutManager mNewGameLayoutManager, mLayoutManager2;
    /**
     * Slide image URLs in response order. getSlideData clears the list before each request so
     * banner indexes match the response indexes used on click.
     */
    private List<String> networkImages;

    /**
     * Null until the first getNewHotGameTypeData response. Each response then replaces it with a
     * new list, which is why onDestroy checks it for null.
     */
    private List<BTResult.DataBean> mHotGameTypeData; // 热门游戏分类列表
    private List<BTRecommendResult> mBTRecommendListData; // 推荐游戏列表
    private List<HotThemeResult.DataBean> mHotThemeTypeData;//热门专题
    /**
     * getH5Data splits each response: the first three items go to mH5DataTop and the rest to
     * mH5DataBottom.
     */
    private List<H5Result.DataBean> mH5Data,mH5DataTop,mH5DataBottom;

    private LinearLayout h5more_game;

    /**
     * Null until getData's first response, which replaces it and passes it to
     * recommendAdapter.setNewData.
     */
    private List<RecommendResult> mRecommendListData; // 推荐游戏列表
    private NewHotGameTypeListAdapter hotGameTypeListAdapter;
    private JingZhuangH5Adapter jingZhuangH5Adapter;
    private JingZhuangH5BottomAdapter h5bottomAdapter;
    private BTGameTypeAdapter typethemeadapter;
    private Activity context;
    protected ImageLoader imageLoader;
    private EasyRefreshLayout easyRefreshLayout;
    /**
     * Collects hot-game pages in getHotGameData. It is cleared when page 1 is requested and on
     * refresh, and because it is created here it is never null.
     */
    private List<SyGameResult.ListsBean> mAdvData = new ArrayList<>();
    /**
     * Last hot-game page requested. It starts at 1 because initView asks for page 1, and refresh
     * resets it to 1.
     */
    private int  pagecode = 1;
    /**
     * Set when a hot-game page comes back with null lists or fewer than 5 items. While set, it
     * blocks scroll-triggered page requests until refresh clears it.
     */
    private boolean isDateOver = false;


    /**
     * The lists must exist before initView because the adapters are built over these same
     * instances and later callbacks add to them. getSlideData comes last because its callback uses
     * convenientBanner, which initView looks up.
     */
    @Override
    protected void lazyLoad() {

        context = getActivity();
        networkImages = new ArrayList<>();
        mHotThemeTypeData = new ArrayList<>();
        mBTRecommendListData = new ArrayList<>();
        mH5Data = new ArrayList<>();
        mH5DataTop = new ArrayList<>();
        mH5DataBottom = new ArrayList<>();
        imageLoader = ImageLoader.getInstance();
        // Configures the ImageLoader singleton with default settings for this activity. The banner
        // pages themselves load their images with Glide.
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        initView();
        getSlideData();
    }

    /**
     * Finds views, attaches adapters and listeners, then starts the data requests. Each adapter a
     * callback notifies must be created before that callback can run.
     */
    public void initView(){
        h5more_game = (LinearLayout)findViewById(R.id.H5more_game);
        h5more_game.setOnClickListener(this);

        RecyclerView hot_ticai = (RecyclerView) findViewById(R.id.hot_ticai);

        // A four-column vertical grid for the theme entries backed by mHotThemeTypeData.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        hot_ticai.setLayoutManager(layoutManager);
        mNewGameLayoutManager = new LinearLayoutManager(context);
        typethemeadapter = new BTGameTypeAdapter(R.layout.gametype_item, mHotThemeTypeData);
        hot_ticai.setAdapter(typethemeadapter);


        main_rv_h5bottom = (RecyclerView)findViewById(R.id.main_rv_h5bottom);
        h5bottomAdapter = new JingZhuangH5BottomAdapter(mH5DataBottom,context);
        // A single-column grid, so the H5 games after the first three stack as a vertical list.
        GridLayoutManager h5bottomlayout = new GridLayoutManager(context, 1);
        h5bottomlayout.setOrientation(LinearLayoutManager.VERTICAL);
        main_rv_h5bottom.setLayoutManager(h5bottomlayout);
        main_rv_h5bottom.setAdapter(h5bottomAdapter);
        h5bottomAdapter.setOnItemClickListener(new JingZhuangH5BottomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mH5DataBottom, the list this adapter was built on, so the
                // id matches the tapped item as long as list changes are followed by a notify.
                GameDetailsLIActivity.startSelf(context,mH5DataBottom.get(position).getId());
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });


        jingZhuangH5Adapter = new JingZhuangH5Adapter(mH5DataTop,context);
        main_rv_jingzhuangh5 = (RecyclerView)findViewById(R.id.main_rv_jingzhuangh5);
        main_rv_jingzhuangh5.setLayoutManager(mNewGameLayoutManager);
        // Set after the manager is attached, this makes the top strip of up to three H5 items
        // scroll sideways.
        mNewGameLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // With no item animator, notifyDataSetChanged redraws the strip without change animations.
        main_rv_jingzhuangh5.setItemAnimator(null);
        main_rv_jingzhuangh5.setAdapter(jingZhuangH5Adapter);
        jingZhuangH5Adapter.setOnItemClickListener(new JingZhuangH5Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GameDetailsLIActivity.startSelf(context,mH5DataTop.get(position).getId());
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        game_hot_type = (RecyclerView) findViewById(R.id.game_hot_type);
        hotGameTypeListAdapter = new NewHotGameTypeListAdapter(R.layout.mainnewhotgametype_item, mHotGameTypeData);
        // The dp_8 dimension in pixels, used as the gap between hot-type rows.
        int dp8 = getResources().getDimensionPixelSize(R.dimen.dp_8);
        game_hot_type.addItemDecoration(new SpaceItemDecoration(dp8));
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
        game_hot_type.setLayoutManager(layoutManager2);
        game_hot_type.setItemAnimator(null);
        game_hot_type.setAdapter(hotGameTypeListAdapter);

        btnActivity = (LinearLayout) findViewById(R.id.btn_activity);
        btnActivity.setOnClickListener(this);
        btnTaskTry = (LinearLayout) findViewById(R.id.btn_task_try);
        btnTaskTry.setOnClickListener(this);


        nestedScrollView = (NestedScrollView) findViewById(R.id.game_nsv);


        allgame_to = (TextView) findViewById(R.id.main_gamemore);
        allgame_to.setOnClickListener(this);
        llRank = (LinearLayout) findViewById(R.id.fragment_layout_rank);
        llRank.setOnClickListener(this);
        llInvite = (LinearLayout) findViewById(R.id.ll_invite);
        llInvite.setOnClickListener(this);

        convenientBanner = (ConvenientBanner) findViewById(R.id.cb_tab);
        // Every callback is empty, so page changes trigger nothing here.
        convenientBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(context);

        // A theme tap opens AllGameActivity with the tapped theme's name, the parsed edition and
        // fixed marker extras, reading the name from the list the adapter displays.
        typethemeadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), AllGameActivity.class);
                intent.putExtra("gametype", mHotThemeTypeData.get(position).getTheme_name());
                intent.putExtra("btticai", "ticai");
                // Passes a boxed Integer; for example, edition "0" is sent as 0.
                intent.putExtra("edition", Integer.valueOf(edition));
                intent.putExtra("yemian","bt");
                startActivity(intent);
            }
        });

        // Each request fills only its own lists in its callback, so the order in which they finish
        // does not change the result. Hot games start at page 1 here.
        getData();
        getHotGameData(1);
        getNewGameData();
        getNewHotGameTypeData();
        getNewHot_themeData();
        getH5Data();

        btrecommendAdapter = new BTShouYeRecommendAdapter(mBTRecommendListData,context);
        btrecommendAdapter.setOnItemClickListener(new BTShouYeRecommendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GameDetailsLIActivity.startSelf(context,mBTRecommendListData.get(position).getId());
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // Built over whatever mRecommendListData holds at this point; getData's response later
        // supplies its list through setNewData.
        recommendAdapter = new ShouYeNewRecommendAdapter(R.layout.shoye_recomand_game_item, mRecommendListData);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mRecommendListData, the same list given to setNewData, so
                // the tapped item and the opened id stay aligned.
                GameDetailsLIActivity.startSelf(context,mRecommendListData.get(position).getId());
            }
        });
        main_rv_recommend = (RecyclerView)findViewById(R.id.main_rv_recommend);
        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip
        // re-measuring on updates.
        main_rv_recommend.setHasFixedSize(true);
        main_rv_recommend.setItemAnimator(null);
        mLayoutManager2 = new LinearLayoutManager(context);
        mLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Span 2 with horizontal orientation lays the items out in two rows that scroll sideways,
        // filled column by column: items 0 and 1 form the first column, items 2 and 3 the second.
        GridLayoutManager mrecommentlayout = new GridLayoutManager(context,2);
        mrecommentlayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        main_rv_recommend.setLayoutManager(mrecommentlayout);
        main_rv_recommend.setAdapter(recommendAdapter);


        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrollY equals content height minus viewport height only at the very bottom. For
                // example, content 3000px in a 1800px viewport fires at scrollY 1200; the test is
                // exact equality.
                if(scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()){
                    // Stops paging once a short page has set isDateOver.
                    if(!isDateOver){
                        // Pre-increment advances pagecode and then sends it, so each
                        // bottom hit asks for the page after the previous request.
                        getHotGameData(++pagecode);
                    }
                }
            }
        });
        // The refresh spinner is stopped by refreshComplete in the request callbacks, not here.
        easyRefreshLayout = (EasyRefreshLayout) findViewById(R.id.easyrefreshlayout);
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onRefreshing() {
                // Clears the shared lists and notifies their adapters so stale rows vanish before
                // the new responses add theirs. Without the clears, appending callbacks such as
                // the theme and H5 ones would duplicate their items.
                mAdvData.clear();
                mHotThemeTypeData.clear();
                mBTRecommendListData.clear();
                mH5Data.clear();
                mH5DataTop.clear();
                mH5DataBottom.clear();
                typethemeadapter.notifyDataSetChanged();
                btrecommendAdapter.notifyDataSetChanged();
                jingZhuangH5Adapter.notifyDataSetChanged();
                h5bottomAdapter.notifyDataSetChanged();
                // After the reset, the next bottom hit sends page 2, because pagecode is
                // pre-incremented from 1.
                isDateOver = false;
                pagecode = 1;
                getData();
                getNewGameData();
                getNewHotGameTypeData();
                getNewHot_themeData();
                getH5Data();
            }

            @Override
            public void onLoadMore() {
                // The load-more gesture ends at once; hot-game paging is driven by the scroll
                // listener instead.
                easyRefreshLayout.loadMoreComplete();
            }
        });
    }

    private void getNewGameData() {

        // Requests page 1 of new games with edition, device type, agent id and the stored imei.
        NetWork.getInstance().requestSyNewGameUrl(edition, MyApplication.phoneType, APPUtil.getAgentId(context),MyApplication.imei,1,new OkHttpClientManager.ResultCallback<AllGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(AllGameResult response) {
                if (response == null) {
                    return;
                }
                for (int i = 0; i < response.getLists().size(); i++) {
                }
            }
        });
    }

    //首页广告数据获取
    public void getSlideData(){
        // Cleared before the request so the URLs added by the callback line up index for index
        // with the response.
        networkImages.clear();
        NetWork.getInstance().requestSlideUrl(edition,new OkHttpClientManager.ResultCallback<List<SlideResult>>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(List<SlideResult> response) {
                if (response == null) {
                    return;
                }
                // One URL per slide in response order, so banner page i shows response.get(i),
                // which is the entry the click handler reads.
                for (int i = 0; i < response.size(); i++) {
                    networkImages.add(response.get(i).getSlide_pic());
                }
                // setPages creates a NetworkImageHolderView for each page. startTurning(2000)
                // advances the banner every 2000 ms, and manual swiping is enabled at the end of
                // the chain.
                convenientBanner.setPages(
                        new CBViewHolderCreator() {
                            @Override
                            public Object createHolder() {
                                return new NetworkImageHolderView();
                            }
                        }, networkImages)
                        //显示指示器
                        .setPointViewVisible(true)
                        .startTurning(2000)//设置自动切换（不设置则没有自动翻页效果）
                        .setPageIndicator(new int[]{R.mipmap.diandian, R.mipmap.dian})
                        //设置指示器的对齐方式
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        //设置点击监听事件
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int index) {
                                // Both a null gid and "0" mean no game is linked, and either one
                                // shows a toast instead of opening details. The null check must
                                // come first, because equals on null would throw.
                                if (response.get(index).getGid() == null) {
                                    Toast.makeText(context, "未绑定游戏！", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (response.get(index).getGid().equals("0")) {
                                    Toast.makeText(context, "未绑定游戏！", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                GameDetailsLIActivity.startSelf(context,response.get(index).getGid());
                            }
                        }).setManualPageable(true); // 允许手动切换
            }
        });
    }
    /**
     * Page 1 clears mAdvData so a fresh first page replaces old results, while later pages append
     * to it. Both callbacks end a running refresh.
     */
    private void getHotGameData(int page){
        if(page == 1){
            mAdvData.clear();
        }
        NetWork.getInstance().requestSyHotGameUrl(edition, MyApplication.phoneType, APPUtil.getAgentId(context),MyApplication.imei,page,new OkHttpClientManager.ResultCallback<SyGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
                if(easyRefreshLayout!=null){
                    if(easyRefreshLayout.isRefreshing()){
                        easyRefreshLayout.refreshComplete();
                    }
                }
            }

            @Override
            public void onResponse(SyGameResult response) {
                // Stops the refresh before the null check so the spinner also ends on an empty
                // response.
                if(easyRefreshLayout!=null){
                    if(easyRefreshLayout.isRefreshing()){
                        easyRefreshLayout.refreshComplete();
                    }
                }
                if (response == null) {
                    return;
                }
                // Null lists add nothing but still count as the last page below.
                if (response.getLists() != null) {
                    mAdvData.addAll(response.getLists());
                }
                // Fewer than 5 items means the last page. For example, page 3 with 4 items sets
                // isDateOver, while 5 items keeps paging open, so a total that is a multiple of 5
                // costs one extra request that comes back empty.
                if(response.getLists() == null || response.getLists().size() < 5){
                    isDateOver = true;
                }
            }
        });
    }
    /**
     * Clears the three H5 lists before the request so a repeated call starts from empty; after
     * lazyLoad all three are non-null, so the check passes.
     */
    private void getH5Data(){
        if(mH5Data != null && mH5DataTop != null && mH5DataBottom!= null){
            mH5Data.clear();
            mH5DataTop.clear();
            mH5DataBottom.clear();
        }
        NetWork.getInstance().requestSyH5Url(APPUtil.getAgentId(context), new OkHttpClientManager.ResultCallback<H5Result>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        if(easyRefreshLayout!=null){
                            if(easyRefreshLayout.isRefreshing()){
                                easyRefreshLayout.refreshComplete();
                            }
                        }
                    }

                    @Override
                    public void onResponse(H5Result response) {
                        if(easyRefreshLayout!=null){
                            if(easyRefreshLayout.isRefreshing()){
                                easyRefreshLayout.refreshComplete();
                            }
                        }
                        if(response == null){
                            return;
                        }
                        // Indexes 0 to 2 go to the top strip and the rest to the bottom list. For
                        // example, 7 items give 3 on top and 4 below, while 2 items give 2 on top
                        // and an empty bottom list.
                        for (int i = 0; i <response.getData().size() ; i++) {
                            if(i < 3){
                                mH5DataTop.add(response.getData().get(i));
                            }else {
                                mH5DataBottom.add(response.getData().get(i));
                            }
                        }
                        // Both adapters are notified because either list may have changed.
                        jingZhuangH5Adapter.notifyDataSetChanged();
                        h5bottomAdapter.notifyDataSetChanged();
                    }
        });
    }
    /**
     * Each response replaces the hot-type list instead of adding to it, so a repeated request
     * never duplicates rows and refresh has no need to clear this list.
     */
    private void getNewHotGameTypeData(){

        NetWork.getInstance().requestSyHotGameTypeUrl(edition, APPUtil.getAgentId(context),new OkHttpClientManager.ResultCallback<BTResult>() {
            @Override
            public void onError(Request request, Exception e) {
                if(easyRefreshLayout!=null){
                    if(easyRefreshLayout.isRefreshing()){
                        easyRefreshLayout.refreshComplete();
                    }
                }
            }

            @Override
            public void onResponse(BTResult response) {

                if (response == null) {
                    // On a null response, loadMoreComplete resets the adapter's load-more state
                    // and leaves the current rows in place.
                    hotGameTypeListAdapter.loadMoreComplete();
                    return;
                }

                // A fresh list is built each time and handed to setNewData, so the adapter and
                // this field share the new instance.
                mHotGameTypeData = new ArrayList<>();
                mHotGameTypeData.addAll(response.getData());
                hotGameTypeListAdapter.setNewData(mHotGameTypeData);
            }
        });
    }
    /**
     * Appends the themes to mHotThemeTypeData, which refresh clears first. Both callbacks end a
     * running refresh.
     */
    private void getNewHot_themeData(){
        NetWork.getInstance().requestSyHotThemeTypeUrl(new OkHttpClientManager.ResultCallback<HotThemeResult>() {
            @Override
            public void onError(Request request, Exception e) {
                if(easyRefreshLayout!=null){
                    if(easyRefreshLayout.isRefreshing()){
                        easyRefreshLayout.refreshComplete();
                    }
                }
            }

            @Override
            public void onResponse(HotThemeResult response) {
                if(easyRefreshLayout!=null){
                    if(easyRefreshLayout.isRefreshing()){
                        easyRefreshLayout.refreshComplete();
                    }
                }
                if (response == null) {
                    typethemeadapter.loadMoreComplete();
                    return;
                }
                // The loop condition checks getData() for null on every pass, so null data adds
                // nothing.
                for (int i = 0; response.getData() != null && i <response.getData().size() ; i++) {
                    mHotThemeTypeData.add(response.getData().get(i));
                }
                typethemeadapter.notifyDataSetChanged();
                typethemeadapter.loadMoreComplete();
                // A theme list shorter than 5 items ends the theme adapter's load-more; the hot-game
                // paging keeps its own isDateOver.
                if(response.getData() == null || response.getData().size() < 5){
                    // Called after loadMoreComplete, so a short list leaves the adapter in its
                    // ended state.
                    typethemeadapter.loadMoreEnd();
                }
            }
        });
    }
    /**
     * Banner page holder: createView makes one ImageView per page, and UpdateUI loads that page's
     * URL into it.
     */
    public class NetworkImageHolderView implements Holder<String> {
        private ImageView imageView;
        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            // FIT_XY stretches the image to fill the page whatever its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }
        @Override
        public void UpdateUI(Context context, int position, String data) {
            // Loads through Glide tied to the hosting activity and rounds the corners with a
            // 20-pixel radius.
            Glide.with(getActivity()).load(data).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(imageView);
        }
    }
    private void getNewData(){
        NetWork.getInstance().requestNewRecommendUrl(edition,APPUtil.getAgentId(context),new OkHttpClientManager.ResultCallback<List<BTRecommendResult>>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(List<BTRecommendResult> response) {
                        if (response == null) {
                            return;
                        }
                        mBTRecommendListData.addAll(response);
                        recommendAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Makes sure a device identifier exists before the recommend request that sends it.
     */
    private void getData() {

        // When no identifier is in memory, it first tries the stored value; a read that throws
        // leaves imei as the empty string.
        if (MyApplication.imei == null || MyApplication.imei.equals("")){
            String imei = "";
            try {
                imei = SaveUserInfoManager.getInstance(context).get("imeil");
            } catch (Exception e) {

            }
            if (imei.isEmpty()) {
                // With no stored value, a random UUID is created and saved under the same key, so
                // later launches reuse it instead of making a new one.
                imei = UUID.randomUUID().toString();
                SaveUserInfoManager.getInstance(context).save("imeil", imei);
            }

            // Cached in the application-wide field, so the next call skips the lookup.
            MyApplication.imei = imei;
        }
        NetWork.getInstance().requestRecommendUrl(edition,MyApplication.phoneType, APPUtil.getAgentId(context),MyApplication.imei,1,new OkHttpClientManager.ResultCallback<List<RecommendResult>>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(List<RecommendResult> response) {
                if (response == null) {
                    return;
                }
                // A new list replaces the old one and rebinds the adapter, so repeated calls and
                // refreshes show the latest response without duplicates.
                mRecommendListData = new ArrayList<>();
                mRecommendListData.addAll(response);
                recommendAdapter.setNewData(mRecommendListData);
            }
        });

    }
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id, and each case starts one screen.
        switch (v.getId()) {
            case R.id.home_search_edit:
                Intent intent = new Intent(getActivity(), AllGameActivity.class);
                intent.putExtra("edition", Integer.valueOf(edition));
                startActivity(intent);
                break;
            case R.id.main_gamemore://全部游戏更多
                Intent intent2 = new Intent(getActivity(), AllGameActivity.class);
                intent2.putExtra("edition", Integer.valueOf(edition));
                intent2.putExtra("yemian","quanbu");
                context.startActivity(intent2);
                break;

            case R.id.fragment_layout_rank:
                RankActivity.startSelf(context,0,edition);
                break;
            case R.id.ll_invite:
                // The invite entry needs a logged-in user and sends everyone else to the login
                // screen.
                if (MyApplication.isLogined) {
                    startActivity(new Intent(context, InvateActivity.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }

                break;
            case R.id.H5more_game:
                Intent h5intent = new Intent(context, AllGameActivity.class);
                // Opens the full list in H5 mode with fixed extras; no edition is passed here.
                h5intent.putExtra("gametype", "H5");
                h5intent.putExtra("yemian","list");
                startActivity(h5intent);
                break;
            case R.id.btn_activity:
                startActivity(new Intent(getActivity(), NewGameYuyueActivity.class));
                break;
            case R.id.btn_task_try:
                // The task entry uses the same login gate as the invite entry.
                if(MyApplication.isLogined){
                    startActivity(new Intent(getActivity(), TaskTryActivity.class));
                }else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mAdvData is created at declaration, so it needs no null check.
        mAdvData.clear();
        // 这些列表在数据加载或返回之前可能仍为空
        if (mRecommendListData != null) {
            mRecommendListData.clear();
        }
        if (mHotGameTypeData != null) {
            mHotGameTypeData.clear();
        }
        if (mHotThemeTypeData != null) {
            mHotThemeTypeData.clear();
        }
        if (mBTRecommendListData != null) {
            mBTRecommendListData.clear();
        }
    }

    @Override
    protected int setContentView() {
        // The layout whose views initView looks up through findViewById.
        return R.layout.fragment_main;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Gives the status bar dark icons, keeps content clear of it with fitsSystemWindows, and
        // turns off the library's keyboard handling.
        ImmersionBar.with(this).statusBarColorTransformEnable(false).statusBarDarkFont(true).fitsSystemWindows(true).keyboardEnable(false).init();

    }

}
