/*
 * Builds a home screen: on first lazy load it binds a banner and four lists, which are two
 * vertical video lists, a horizontal news row and a two-row horizontal grid, and fills them from
 * five network requests queued together on a pool thread. Each response callback writes into the
 * list field its adapter shows. It either refills the shared list in place and notifies, or builds
 * a new list and hands it over with setNewData. Pull-to-refresh resends four of the requests, not
 * the banner one, and only the news request's callbacks stop the refresh spinner. lazyLoad must
 * set context and create the lists before initView runs, because layout managers and adapters take
 * them at construction.
 */
package com.elmefen.btbox.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.Jzvd;

import com.ajguan.library.EasyRefreshLayout;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.elmefen.btbox.R;
import com.elmefen.btbox.adapter.NewsflashAdapter;
import com.elmefen.btbox.adapter.RenQiAdapter;
import com.elmefen.btbox.adapter.RenQiNewAdapter;
import com.elmefen.btbox.adapter.XinYouNewRecommendAdapter;
import com.elmefen.btbox.db.SPUtils;
import com.elmefen.btbox.domain.AllGameResult;
import com.elmefen.btbox.domain.FiveGameResult;
import com.elmefen.btbox.domain.NewGameSlideResult;
import com.elmefen.btbox.domain.NewsflashResule;
import com.elmefen.btbox.domain.TodayGameResult;
import com.elmefen.btbox.network.NetWork;
import com.elmefen.btbox.network.OkHttpClientManager;
import com.elmefen.btbox.ui.AllGameActivity;
import com.elmefen.btbox.ui.EventActivity;
import com.elmefen.btbox.ui.GameDetailsLIActivity;
import com.elmefen.btbox.ui.InvateActivity;
import com.elmefen.btbox.ui.LoginActivity;
import com.elmefen.btbox.ui.MessageDetailsActivity;
import com.elmefen.btbox.ui.RankActivity;
import com.elmefen.btbox.ui.TaskTryActivity;
import com.elmefen.btbox.util.AutoPlayUtils;
import com.elmefen.btbox.util.MyApplication;
import com.elmefen.btbox.util.ThreadPoolManager;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 主要包括游戏列表、热门游戏
 */
public class MainFragmentXY extends LazyLoadFragment implements View.OnClickListener {




    /**
     * Set from getActivity() in lazyLoad and null before it; initView's layout managers, the
     * adapters and several click handlers all use it.
     */
    private Activity context;
    /**
     * Fetched and initialised with a default configuration built from the activity on every
     * lazyLoad call.
     */
    protected ImageLoader imageLoader;

    /**
     * Replaced by a fresh list on each getData response and handed to recommendAdapter with
     * setNewData. The item click reads the same field, so a position maps to the row the user
     * sees.
     */
    private List<TodayGameResult.DataBean> mRecommendListData;
    private XinYouNewRecommendAdapter recommendAdapter;

    private EasyRefreshLayout easyRefreshLayout;
    /**
     * Created once in lazyLoad and shared by reference with nowHotAdapter, so getJinqihotData must
     * change this object in place rather than reassign it.
     */
    private List<FiveGameResult.DataBean> mNowHotGameDatas;
    private RenQiAdapter nowHotAdapter;

    private RecyclerView main_rv_xinwenkuaibao;

    private RecyclerView main_rv_jinqiremen;
    private RecyclerView main_rv_renqi;


    private LinearLayoutManager mLayoutManager;

    private List<AllGameResult.ListsBean> mHotGameData;
    /**
     * Null until the first getRenqiData response. Each response then builds a new list and passes
     * it to mRenQiAdapter with setNewData.
     */
    private List<FiveGameResult.DataBean> mNewGameDatas;
    private RenQiNewAdapter mRenQiAdapter;
    private RecyclerView main_rv_recommend;
    /**
     * Configured as horizontal in initView, but the recommend list is given the two-span grid
     * manager instead.
     */
    private LinearLayoutManager mLayoutManager2;
    private MZBannerView banner;
    private NewsflashAdapter mListAdapter;
    /**
     * Created with the fragment and shared by reference with mListAdapter. getHotGameData appends
     * to it and clears it while pagecode is 1.
     */
    private List<NewsflashResule.DataBean> mNewsflashData=new ArrayList<>();

    /**
     * Passed as Integer.valueOf(edition) when opening AllGameActivity, so it must hold a decimal
     * integer: "0" gives 0, while a non-numeric value throws NumberFormatException in onClick.
     */
    public String edition="0";  //页面的type
    private LinearLayoutManager mNewGameLayoutManager;
    /**
     * Every assignment in this class sets it to 1, so each getHotGameData call starts by clearing
     * the news list.
     */
    private int pagecode=1;
    private boolean isDateOver=false;

    /**
     * Stores edition before the fragment is attached, so it is already set when onClick reads it.
     */
    public static MainFragmentXY getInstance(String edition) {
        MainFragmentXY sf = new MainFragmentXY();
        sf.setEdition(edition);
        return sf;
    }

    public void setEdition(String edition){
        this.edition = edition;
    }

    @Override
    protected void lazyLoad() {


        // Must come first: every adapter and layout manager built in initView takes this activity.
        context = getActivity();


        // The lists are created before initView because nowHotAdapter keeps the mNowHotGameDatas
        // reference it is given there.
        mHotGameData=new ArrayList<>();

        mNowHotGameDatas=new ArrayList<>();

        //导入ImageLoader
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));

        // After initView returns, the freshly created mHotGameData is cleared, so it stays empty.
        initView();
        if (mHotGameData != null) {
            mHotGameData.clear();

        }
    }


    @Override
    protected int setContentView() {
        return R.layout.fragment_mainxy;
    }

    /**
     * Binds each view to its adapter, queues the five requests on the pool thread, then attaches
     * the scroll, detach, click and refresh listeners.
     */
    public void initView() {


        banner = (MZBannerView) findViewById(R.id.banner);

        //近期热门
        main_rv_jinqiremen = (RecyclerView) findViewById(R.id.main_rv_jinqiremen);
        // Kept local but captured by this list's scroll listener, which reads the first and last
        // visible positions from it.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        main_rv_jinqiremen.setLayoutManager(manager);
        // A null item animator means refreshed rows are redrawn directly, without change
        // animations.
        main_rv_jinqiremen.setItemAnimator(null);
        nowHotAdapter = new RenQiAdapter(context, mNowHotGameDatas);
        main_rv_jinqiremen.setAdapter(nowHotAdapter);

        //人气推荐
        main_rv_renqi = (RecyclerView) findViewById(R.id.main_rv_renqi);
        mLayoutManager = new LinearLayoutManager(context);
        main_rv_renqi.setLayoutManager(mLayoutManager);
        main_rv_renqi.setItemAnimator(null);

        // Created before the news row exists and bound to it further down, after the layout
        // manager is set.
        mListAdapter = new NewsflashAdapter(R.layout.newworklayout, mNewsflashData);
        //新闻快报
        mNewGameLayoutManager = new LinearLayoutManager(context);
        main_rv_xinwenkuaibao = (RecyclerView) findViewById(R.id.main_rv_xinwenkuaibao);
        main_rv_xinwenkuaibao.setLayoutManager(mNewGameLayoutManager);
        // Makes the news row scroll sideways, one item after another across the screen.
        mNewGameLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        main_rv_xinwenkuaibao.setItemAnimator(null);
        mRenQiAdapter = new RenQiNewAdapter(R.layout.renqituijianlayout, mNewGameDatas);

        main_rv_xinwenkuaibao.setAdapter(mListAdapter);
        main_rv_renqi.setAdapter(mRenQiAdapter);

        // The order here is only the order in which requests are sent. Answers can arrive in any
        // order, and each callback updates only its own list, so none depends on another.
        ThreadPoolManager.getInstance().addTask(

                new Runnable() {
                    @Override
                    public void run() {
                        getData();
                        getHotGameData();
                        getJinqihotData();
                        getRenqiData();

                        getSlideData();
                    }
                });

        recommendAdapter = new XinYouNewRecommendAdapter(R.layout.xinyou_recomand_game_item, mRecommendListData);
        // The position indexes mRecommendListData, the same list last passed to setNewData, so it
        // matches the tapped row.
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, View view, int position) {
                GameDetailsLIActivity.startSelf(context, mRecommendListData.get(position).getId());

            }
        });
        // When a row scrolls out of the window, its player is released only if it is the one
        // currently playing.
        main_rv_jinqiremen.addOnChildAttachStateChangeListener(

                new RecyclerView.OnChildAttachStateChangeListener() {
                    @Override
                    public void onChildViewAttachedToWindow(View view) {
                    }

                    @Override
                    public void onChildViewDetachedFromWindow(View view) {
                        Jzvd jzvd = view.findViewById(R.id.jz_video);
                        // All three must hold: the row has a player, some player is current, and
                        // this row's source contains the current player's URL.
                        if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                            // Playback in fullscreen is left running, because the inline row
                            // detaching does not affect the fullscreen view.
                            if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                                Jzvd.releaseAllVideos();

                            }
                        }
                    }
                });
        main_rv_jinqiremen.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Newstate 0 means the list has come to rest. AutoPlayUtils is then given the
                // visible range from the captured manager to choose a video to play.
                Log.e("onScrollStateChanged: ", newState +"-------");
//                0或1或2，即静止，拖动，惯性滑动时
                if (newState == 0)
                    AutoPlayUtils.onScrollPlayVideo(recyclerView, R.id.jz_video, manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition());
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("onScrolled: ", dy +"-------"+ dx);

                // Only vertical movement counts. Each scroll step passes the current visible
                // range, with 0.2f, to the release helper.
                if (dy != 0)
                    AutoPlayUtils.onScrollReleaseAllVideos(manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition(), .2f);
            }
        });

        // Same detach and scroll behaviour as the list above, but the visible range comes from the
        // mLayoutManager field.
        main_rv_renqi.addOnChildAttachStateChangeListener(

                new RecyclerView.OnChildAttachStateChangeListener() {
                    @Override
                    public void onChildViewAttachedToWindow(View view) {
                    }

                    @Override
                    public void onChildViewDetachedFromWindow(View view) {
                        Jzvd jzvd = view.findViewById(R.id.jz_video);
                        if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                            if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                                Jzvd.releaseAllVideos();

                            }
                        }
                    }
                });

        main_rv_renqi.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("onScrollStateChanged: ", newState +"-------");
//                0或1或2，即静止，拖动，惯性滑动时
                if (newState == 0)
                    AutoPlayUtils.onScrollPlayVideo(recyclerView, R.id.jz_video, mLayoutManager.findFirstVisibleItemPosition(), mLayoutManager.findLastVisibleItemPosition());
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("onScrolled: ", dy +"-------"+ dx);

                if (dy != 0)
                    AutoPlayUtils.onScrollReleaseAllVideos(mLayoutManager.findFirstVisibleItemPosition(), mLayoutManager.findLastVisibleItemPosition(), .2f);
            }
        });
        //推荐
        main_rv_recommend = (RecyclerView) findViewById(R.id.main_rv_recommend);
        // Item changes will not alter this RecyclerView's own size, so adapter updates skip a full
        // re-measure of the list.
        main_rv_recommend.setHasFixedSize(true);
        main_rv_recommend.setItemAnimator(null);

        mLayoutManager2 = new LinearLayoutManager(context);
        mLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Two spans laid out horizontally fill columns of two rows. For example, six games become
        // three columns of two, scrolled sideways.
        GridLayoutManager manager2 = new GridLayoutManager(context, 2);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        main_rv_recommend.setLayoutManager(manager2);
        main_rv_recommend.setAdapter(recommendAdapter);

        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The openurl value is what gets passed as the id. Rows without it do nothing when
                // tapped.
                String id = mNewsflashData.get(position).getOpenurl();
                if(id!=null)
                MessageDetailsActivity.startSelf(getContext(),id);
            }
        });
        easyRefreshLayout = (EasyRefreshLayout) findViewById(R.id.easyrefreshlayout);
        // Pull-to-refresh resets the paging fields and resends four requests. The banner is left
        // as it was, since getSlideData is not called here.
        easyRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {

            @Override
            public void onRefreshing() {
                // Re-hands the same shared list to the adapter. getHotGameData then clears and
                // refills that object.
                mListAdapter.setNewData(mNewsflashData);
                isDateOver=false;
                pagecode=1;
                getData();
                getHotGameData();
                getRenqiData();
                getJinqihotData();

            }

            @Override
            public void onLoadMore() {
                // Loading more ends at once; no further page is requested.
                easyRefreshLayout.loadMoreComplete();   //加载数据完成 回调
            }
        });

        banner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }


    private void getJinqihotData() {
        Log.e("LazyLoadFragment", SystemClock.uptimeMillis() + "*/*/*getJinqihotData");


        String old = (String) SPUtils.get(context, "old", "");

        // Errors are ignored, so a failed request leaves the rows already shown.
        NetWork.getInstance().NowHotVideoList(new OkHttpClientManager.ResultCallback<FiveGameResult>() {

            @Override
            public void onError(Request arg0, Exception arg1) {

            }

            @Override
            public void onResponse(FiveGameResult response) {
                if (response == null) {
                    return;
                }

                // Cleared only once an answer arrives, so a failed request keeps the rows already
                // shown.
                mNowHotGameDatas.clear();
                for (FiveGameResult.DataBean dataBean : response.getData()) {

                    mNowHotGameDatas.add(dataBean);

                }
                // A full notify is needed because the shared list was changed in place rather than
                // replaced.
                nowHotAdapter.notifyDataSetChanged();
                Log.e("LazyLoadFragment", SystemClock.uptimeMillis() + "*/*/*getJinqihotDataend");

            }
        });

    }

    private void getRenqiData() {

        String old = (String) SPUtils.get(context, "old", "");
        Log.e("LazyLoadFragment", SystemClock.uptimeMillis() + "*/*/*getRenqiData");
        NetWork.getInstance().FiveGameVideoList(new OkHttpClientManager.ResultCallback<FiveGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e("onError: ", request + "---" + e);

            }

            @Override
            public void onResponse(FiveGameResult response) {
                if (response == null) {
                    return;
                }
                Gson gson = new Gson();

                // A new list per response, handed over with setNewData, replaces the adapter's
                // rows in one step. onResume's notify then redraws whatever list the adapter
                // holds.
                mNewGameDatas= new ArrayList<>();
                for (FiveGameResult.DataBean dataBean : response.getData()) {

                    mNewGameDatas.add(dataBean);

                }
                mRenQiAdapter.setNewData(mNewGameDatas);
                Log.e("LazyLoadFragment", SystemClock.uptimeMillis() + "*/*/*getRenqiDataend");

            }
        });


    }

    //幻灯片的数据设置
    public class NetworkImageHolderView implements Holder<String> {
        /**
         * Created in createView and reused by UpdateUI, so UpdateUI only works after createView
         * has run for this holder.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            // FIT_XY stretches the image to fill the page, without keeping its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // Loads the URL given as data into this holder's view, with the corners rounded by 20
            // pixels.
            Glide
                    .with(getActivity())
                    .load(data)
                    .apply(RequestOptions
                            .bitmapTransform(new RoundedCorners(20)))
                    .into(imageView);
        }
    }


    /**
     * Called only from the initial pool task, so the banner is not reloaded on pull-to-refresh.
     */
    public void getSlideData() {
        Log.e("LazyLoadFragment", SystemClock.uptimeMillis() + "*/*/*getSlideData");

        NetWork.getInstance().NewGamerequestSlideUrl(new OkHttpClientManager.ResultCallback<NewGameSlideResult>() {


            @Override
            public void onError(Request arg0, Exception arg1) {
                Log.e("onErrorbody: ", arg0.body() + "----" + arg1);
            }

            @Override
            public void onResponse(final NewGameSlideResult response) {
                if (response == null) {
                    return;
                }
                // The page indicator is hidden before the pages are set.
                banner.setIndicatorVisible(false);
                // Each page gets its own BannerViewHolder, whose onBind fills the views from that
                // page's data bean.
                banner.setPages(response.getData(), new MZHolderCreator<BannerViewHolder>() {
                    @Override
                    public BannerViewHolder createViewHolder() {
                        return new BannerViewHolder();
                    }
                });
                // The index i is taken from the captured final response, so it points at the same
                // list the banner was given.
                banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                    @Override
                    public void onPageClick(View view, int i) {
                        Toast.makeText(context, "点击了第  " + i + "  项", Toast.LENGTH_SHORT).show();
                        GameDetailsLIActivity.startSelf(context, response.getData().get(i).getId());
                    }
                });

                Log.e("LazyLoadFragment", SystemClock.uptimeMillis() + "*/*/*getSlideData");

            }

        });

    }

    //热门游戏的数据的设置

    private void getHotGameData() {
        // The clear happens before the request is sent. Unlike getJinqihotData, a failed request
        // therefore leaves this list empty.
        if (pagecode == 1) {
            mNewsflashData.clear();
        }
        Log.e("LazyLoadFragment", SystemClock.uptimeMillis() + "*/*/*getHotGameData");
        NetWork.getInstance().requestNewflashGameUrl(new OkHttpClientManager.ResultCallback<NewsflashResule>() {


            @Override
            public void onError(Request arg0, Exception arg1) {
                // Both callbacks end the refresh, so the spinner also stops when the request
                // fails.
                if (easyRefreshLayout != null) {
                    if (easyRefreshLayout.isRefreshing()) {
                        easyRefreshLayout.refreshComplete();

                    }

                }

            }

            @Override
            public void onResponse(NewsflashResule response) {
                //刷新完成
                if (easyRefreshLayout != null) {
                    if (easyRefreshLayout.isRefreshing()) {
                        easyRefreshLayout.refreshComplete();

                    }

                }
                // The refresh is ended before the null check, so a null response still stops the
                // spinner.
                if (response == null) {
                    return;
                }

                // Appends to the shared list. Because the list was cleared before sending, each
                // call ends up holding only this response's rows.
                for (final NewsflashResule.DataBean dataBean : response.getData()) {
                    mNewsflashData.add(dataBean);

                }
                mListAdapter.notifyDataSetChanged();
                Log.e("LazyLoadFragment", SystemClock.uptimeMillis() + "*/*/*getHotGameDataend");
            }

        });

    }

    //初次和下拉数据的

    private void getData() {
        Log.e("LazyLoadFragment", SystemClock.uptimeMillis() + "*/*/*getDataData");
        // Fills the two-row recommendation grid. Errors are ignored, so the previous rows stay.
        NetWork.getInstance().TodayGameUrl(new OkHttpClientManager.ResultCallback<TodayGameResult>() {

            @Override
            public void onResponse(TodayGameResult response) {
                if (response == null) {
                    return;
                }
                // A fresh list per response, which is also the list the item click reads from.
                mRecommendListData=new ArrayList<>();
                for (TodayGameResult.DataBean inner : response.getData()) {
                    mRecommendListData.add(inner);
                }
                recommendAdapter.setNewData(mRecommendListData);
                Log.e("LazyLoadFragment", SystemClock.uptimeMillis() + "*/*/*getDataend");
            }

            @Override
            public void onError(Request arg0, Exception arg1) {
            }

        });

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Switches on the id of the clicked view. Any other id falls to the default case and does
        // nothing.
        switch (v.getId()) {
            case R.id.fragment_layout_rank: //排行榜
                RankActivity.startSelf(context, 0,edition);
                break;
            case R.id.home_search_edit: //搜索

                intent=new Intent(getActivity(),AllGameActivity.class);
                // Edition goes into the extra as an integer, so a value of "2" arrives as 2.
                intent.putExtra("edition",Integer.valueOf(edition));
                startActivity(intent);
                break;
            case R.id.btn_activity: // 活动
                startActivity(new Intent(getActivity(), EventActivity.class));
                break;
           //全部游戏
            case R.id.main_gamemore:
                intent = new Intent(getActivity(), AllGameActivity.class);
                intent.putExtra("edition",Integer.valueOf(edition));
                context.startActivity(intent);
                break;
            case R.id.btn_task_try:  //任务游戏

                // A static login flag decides the target: logged-in users reach the requested
                // screen, everyone else reaches LoginActivity.
                if (MyApplication.isLogined) {
                    startActivity(new Intent(getActivity(), TaskTryActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.ll_invite:  // 邀请

                if (MyApplication.isLogined) {
                    startActivity(new Intent(context, InvateActivity.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;


            default:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The null checks are needed because onResume can run before lazyLoad has created the
        // adapters.
        if (mListAdapter != null) {
            mListAdapter.notifyDataSetChanged();
        }
        if (mRenQiAdapter != null) {
            mRenQiAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Configures the status bar with dark icons and fitted system windows, and turns off
        // keyboard handling and colour transformation.
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .keyboardEnable(false).init();
    }

    @Override
    protected void stopLoad() {
        super.stopLoad();

        // Releases every player so no video keeps playing once loading stops.
        Jzvd.releaseAllVideos();


    }

    /**
     * A static nested class, so it holds no reference to the fragment; the views found in
     * createView are reused by every onBind.
     */
    public static class BannerViewHolder implements MZViewHolder<NewGameSlideResult.DataBean> {
        private ImageView mImageView;
        private TextView tv_game_name, game_intro;
        private View view;
        private ImageView game_item_sdv;

        @Override
        public View createView(Context context) {
            // Inflated with no parent. The banner attaches the returned view itself.
            view = LayoutInflater.from(context).inflate(R.layout.item_images, null);

            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            game_item_sdv = (ImageView) view.findViewById(R.id.game_item_sdv);
            tv_game_name = (TextView) view.findViewById(R.id.tv_game_name);
            game_intro = (TextView) view.findViewById(R.id.game_intro);
            return view;
        }

        @Override
        public void onBind(final Context context, int position, final NewGameSlideResult.DataBean data) {

            // One options object with 30-pixel rounded corners is shared by both image loads
            // below.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30));
            // 数据绑定

            Glide.with(context).load(data.getPic4()).apply(options)
                    .into(mImageView);
            Glide.with(context).load(data.getPic1()).apply(options)
                    .into(game_item_sdv);
            tv_game_name.setText(data.getGamename());
            // Joins type and theme with a middle dot, for example "RPG · Fantasy".
            game_intro.setText(data.getGametype() + " · " + data.getTheme());
            // The listener is set on each bind, so it always opens the game currently bound to
            // this page.
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameDetailsLIActivity.startSelf(context, data.getId());
                }
            });
        }

    }

}
