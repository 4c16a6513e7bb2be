/*
 * Shows a paged game list, driven by a row of category tabs, a bottom dialog of extra types and
 * themes, two edition buttons and a live text search. One request builds the tabs from `data`, and
 * another fills the theme and type lists used by the dialog and by tab routing. Tab selection,
 * pull-to-refresh and load-more each choose between the category, theme and H5 list requests. They
 * decide from the selected tab position and the `h5name` and `gametypes` flags. `pagecode` and
 * `isDataOver` carry paging state across calls. Each list callback clears the shared
 * `mAllSearchResultData` on page 1 or appends to it, and the adapter displays that list. A pick
 * that is not already a tab replaces the last tab.
 */
package com.elmefen.btbox.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.elmefen.btbox.R;
import com.elmefen.btbox.adapter.AllgameLeftAdapter;
import com.elmefen.btbox.adapter.CategoryAdapter;
import com.elmefen.btbox.adapter.GameAdapter;
import com.elmefen.btbox.domain.AllGameResult;
import com.elmefen.btbox.domain.AllGameThemeResult;
import com.elmefen.btbox.domain.FiveGameType;
import com.elmefen.btbox.network.MyLayoutManager;
import com.elmefen.btbox.network.NetWork;
import com.elmefen.btbox.network.OkHttpClientManager;
import com.elmefen.btbox.ui.GameDetailsLIActivity;
import com.elmefen.btbox.ui.SearchActivity;
import com.elmefen.btbox.util.APPUtil;
import com.elmefen.btbox.util.MyApplication;
import com.elmefen.btbox.util.Util;
import com.elmefen.btbox.view.GameTypeDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class AllNewGameFragment extends LazyLoadFragment implements View.OnClickListener {

    /**
     * Host activity, cached in `setContentView`; intents, system services, the dialog and the
     * intent extra all go through it.
     */
    private FragmentActivity context;
    private RecyclerView recyclerView;
    private EasyRefreshLayout refreshLayout;
    private GameAdapter gameAdapter;
    private AllgameLeftAdapter gameleftAdapter;
    /**
     * Single list object shared with `gameAdapter`, so it holds whatever the last list or search
     * callback wrote. Item clicks index into it by adapter position.
     */
    private List<AllGameResult.ListsBean> mAllSearchResultData = new ArrayList<>();
    /**
     * Themes from `getAllTypeData`. A tab at position 4 or later whose name equals one of these
     * switches requests to the theme endpoint.
     */
    private List<AllGameThemeResult.DataBean.ThemesBean> allticaiGameThemeResults = new ArrayList<>();
    /**
     * Types from `getAllTypeData`, with an extra "H5" entry appended. Handed to the dialog
     * together with the themes.
     */
    private List<AllGameThemeResult.DataBean.TypesBean> allwamnfaGameThemeResults = new ArrayList<>();

    private List<String> tab_type = new ArrayList<>();

    /**
     * 1-based page of the current list. Tab selection, refresh and the edition buttons reset it to
     * 1, and load-more increments it. `getAllGameData`'s `onError` rolls it back.
     */
    private int pagecode = 1;
    /**
     * Id of the selected tab's entry, stored after each tab selection and reused by load-more,
     * refresh and the edition buttons.
     */
    private String gameTypeId = "";

    private TabLayout tabLayout;
    private RecyclerView categoryRecyclerView;
    private int listSize;
    /**
     * Set when a response carries fewer than 8 rows. Every reset point sets it back to false
     * together with `LoadModel.COMMON_MODEL`.
     */
    private boolean isDataOver = false;
    private ImageView imgBack, imgSearch, game_type_im;
    private TextView tab, h5tab, et_charge_title, distab;
    /**
     * Either "0" or "2", chosen by the two edition buttons. Sent with category and theme requests
     * but not with the H5 request.
     */
    private String edition = "0";
    private RelativeLayout allgame_relativelayout, searchGame;
    public static String gid = "";
    public int positionItem;
    /**
     * True while a search request is in flight. Further text changes return early from `doSearch`
     * until `searchEndFromNet` clears it.
     */
    private boolean mInSearch = false;
    /**
     * Text the in-flight search was started for, compared with the field's text when the request
     * finishes.
     */
    private String mLastSearchName = "";
    private MyLayoutManager mLayoutManager;

    private CategoryAdapter categoryAdapter;

    int currentPosition = 0;

    /**
     * Caches the host activity before returning the layout id, because every later step uses
     * `context`.
     */
    @Override
    protected int setContentView() {
        context = getActivity();
        return R.layout.allfragment_allgeme_layout;
    }


    /**
     * `initView` has to run before the two requests, because their callbacks add tabs and use the
     * adapter and refresh layout. `gametype` comes from the activity's intent, and `initdata`
     * reads it from the tab response callback to preselect a tab.
     */
    @Override
    protected void lazyLoad() {
        initView();
        pagecode = 1;
        geFiveGameTypeData();
        getAllTypeData();
        // Clears the flag `stopLoad` set, so the list's touch listener passes touches through
        // again.
        mIsRefreshing = false;
        gametype = context.getIntent().getStringExtra("gametype");
    }

    /**
     * Preselects the tab named by `gametype`. Selecting an existing tab fires `onTabSelected`,
     * which loads its list. Otherwise a theme with that name replaces the last tab; for example,
     * tabs [A,B,C,D,E] with theme X become [A,B,C,D,X] with X selected. The theme lookup only
     * matches once `getAllTypeData`'s response has filled `allticaiGameThemeResults`. A null or
     * unmatched `gametype` selects nothing, since `equals(null)` is false.
     */
    private void initdata() {
        if (data != null) {
            Log.e("initdata: ", data.contains(gametype) + "--" + gametype + "---" + data.size());
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getName().equals(gametype)) {
                    tabLayout.getTabAt(i).select();
                    return;
                }
            }

            for (int i = 0; i < allticaiGameThemeResults.size(); i++) {
                if (allticaiGameThemeResults.get(i).getTheme_name().equals(gametype)) {
                    Log.e("initdatas: ", allticaiGameThemeResults.get(i).getId() + "-----" + allticaiGameThemeResults.get(i).getTheme_name() + gametype);
                    // Keeps `tab_type` in step by swapping the outgoing last name for the theme
                    // name.
                    replaceAll(tab_type, data.get(data.size() - 1).getName(), allticaiGameThemeResults.get(i).getTheme_name());
                    data.remove(data.size() - 1);
                    FiveGameType.DataBean databean = new FiveGameType.DataBean();
                    databean.setName(allticaiGameThemeResults.get(i).getTheme_name());
                    databean.setId(allticaiGameThemeResults.get(i).getId());
                    data.add(databean);
                    // The last tab is removed and a new one appended, so every tab index still
                    // equals its index in `data`.
                    tabLayout.removeTabAt(tabLayout.getTabCount() - 1);
                    tabLayout.addTab(tabLayout.newTab().setText(data.get(data.size() - 1).getName()));
                    tabLayout.getTabAt(data.size() - 1).select();
                    pagecode = 1;
                    isDataOver = false;
                    refreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
                    int finalI = i;
                    // After one second the list is cleared and page 1 of the theme is requested,
                    // using `pagecode` as it stands when the Runnable runs. The refresh animation
                    // then ends.
                    new Handler().postDelayed(new Runnable(){
                        public void run() {
                            mAllSearchResultData.clear();
                            gameAdapter.notifyDataSetChanged();
                            getAllGameThemeData(pagecode, allticaiGameThemeResults.get(finalI).getId());
                            refreshLayout.refreshComplete();
                        }
                    }, 1000);
                    return;
                }
            }

        }
    }


    /**
     * Loads one page of a theme's games. It follows the same rules as `getAllGameData`: a page
     * under 8 rows marks the end, page 1 replaces the list, and later pages append. Clearing is
     * decided by the `pagecode` parameter, not the field. A null result or an error leaves the
     * list and `pagecode` unchanged.
     */
    private void getAllGameThemeData(int pagecode, String id) {
        Log.e("getAllGameData: ", id + "----" + pagecode);
        NetWork.getInstance().requestAllGameThemeMessage(
                edition,
                pagecode,
                MyApplication.imei,
                id, new OkHttpClientManager.ResultCallback<AllGameResult>() {
                    @Override
                    public void onResponse(AllGameResult result) {
                        if (result == null) {
                            return;
                        }
                        listSize = result.getLists().size();
                        // Example: a page of 5 rows sets `isDataOver`. The next `onLoadMore` still
                        // sends its request, then switches loading off because the flag is already
                        // set.
                        if (result.getLists().size() < 8) {
                            isDataOver = true;
                        }
                        if (pagecode == 1) {
                            mAllSearchResultData.clear();
                        }
                        for (int i = 0; i < result.getLists().size(); i++) {
                            Log.e("onResponseresu: ", result.getLists().get(i).getGamename());

                        }
                        Log.e("onResponse: ", result.getLists().size() + "---" + mAllSearchResultData.size());
                        mAllSearchResultData.addAll(result.getLists());
                        gameAdapter.notifyDataSetChanged();
                        //这句话是用来关闭上拉加载动作的
                        if (refreshLayout != null) {
                            refreshLayout.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {

                    }
                });
    }

    /**
     * Finds the views, attaches click, touch and text listeners, builds the adapter over
     * `mAllSearchResultData`, and wires the tab and refresh events. It needs to run before any
     * request callback touches these fields.
     */
    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_newserver);
        refreshLayout = (EasyRefreshLayout) findViewById(R.id.refresh_layout);
        game_type_im = (ImageView) findViewById(R.id.game_type_im);
        game_type_im.setOnClickListener(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        tab = (TextView) findViewById(R.id.bt_tab);
        distab = (TextView) findViewById(R.id.dis_tab);
        h5tab = (TextView) findViewById(R.id.h5_tab);
        imgBack = (ImageView) findViewById(R.id.search_back);
        imgBack.setVisibility(View.GONE);
        imgBack.setOnClickListener(this);
        imgSearch = (ImageView) findViewById(R.id.img_search);
        imgSearch.setOnClickListener(this);
        et_charge_title = (TextView) findViewById(R.id.edit_gamename);
        et_charge_title.addTextChangedListener(mSearsyhatch); // 输入内容变化时触发搜索
        searchGame = (RelativeLayout) findViewById(R.id.home_search_edit);
        searchGame.setOnClickListener(this);
        tab.setOnClickListener(this);
        h5tab.setOnClickListener(this);
        distab.setOnClickListener(this);
        mLayoutManager = new MyLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter wraps the same list object, so changes to `mAllSearchResultData` followed by
        // a notify or `setNewData` show up on screen.
        gameAdapter = new GameAdapter(R.layout.game_item, mAllSearchResultData);
        recyclerView.setAdapter(gameAdapter);
        // Consumes every touch while `mIsRefreshing` is true, so the list can neither scroll nor
        // be tapped between `stopLoad` and the next `lazyLoad`.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing)
                    return true;
                return false;
            }
        });
        gameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                hideKeyboard();
                GameDetailsLIActivity.startSelf(context, mAllSearchResultData.get(position).getId());
            }
        });
        tabLayout = (TabLayout) findViewById(R.id.recycler_tab_layout);
        //添加点击事件
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                hideKeyboard();
                isDataOver = false;
                pagecode = 1;
                refreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
                if (tab.getPosition() >= 4) {
                    // A tab whose name matches a theme switches later requests to the theme
                    // endpoint. gametypes is reset here first, so a previous "ticai" does not
                    // carry over to a type tab.
                    gametypes = "name";
                    for (int i = 0; i < allticaiGameThemeResults.size(); i++) {
                        if (allticaiGameThemeResults.get(i).getTheme_name().equals(data.get(tab.getPosition()).getName())) {
                            gametypes = "ticai";
                            break;
                        }
                    }

                    // `h5name` is "H5" only after the dialog's H5 pick. It is consumed once here
                    // and reset, so later selections fall back to the name checks.
                    if (h5name.equals("H5")) {
                        getAllGameH5Data(pagecode);
                        h5name = "name";
                    } else if (data.get(tab.getPosition()).getName().equals("H5"))
                        getAllGameH5Data(pagecode);
                    else if (gametypes.equals("ticai"))
                        getAllGameThemeData(1, data.get(tab.getPosition()).getId());
                    else
                        getAllGameData(1, data.get(tab.getPosition()).getId());
                } else {
                    getAllGameData(1, data.get(tab.getPosition()).getId());
                }
                // Stored after the request is sent; the calls above take the id directly, while
                // load-more and refresh read it from here.
                gameTypeId = data.get(tab.getPosition()).getId();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }


        });


        // Load-more advances `pagecode` and repeats the tab-selection routing. Above position 3 it
        // reuses the `h5name` and `gametypes` values left by the last selection or dialog pick,
        // instead of re-checking the tab name.
        refreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                pagecode++;
                if (tabLayout.getSelectedTabPosition() < 4)
                    getAllGameData(pagecode, gameTypeId);
                else if (h5name.equals("H5"))
                    getAllGameH5Data(pagecode);
                else if (gametypes.equals("ticai"))
                    getAllGameThemeData(pagecode, gameTypeId);
                else
                    getAllGameData(pagecode, gameTypeId);
                // This check sees the flag from earlier responses, not from the request just sent.
                // Loading is turned off only after a short page has already arrived.
                if (isDataOver) {
                    refreshLayout.loadMoreComplete();
                    refreshLayout.setLoadMoreModel(LoadModel.NONE);
                } else {
                    refreshLayout.loadMoreComplete();
                }
            }

            // Captures the tab position at the moment of the pull and resets paging. After one
            // second it issues the page-1 request for that position, then ends the refresh
            // animation as soon as the request is sent.
            @Override
            public void onRefreshing() {
                int selectedTabPosition = tabLayout.getSelectedTabPosition();

                pagecode = 1;
                isDataOver = false;
                refreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        if (selectedTabPosition < 4)
                            getAllGameData(pagecode, gameTypeId);
                        else
                            if (h5name.equals("H5"))
                            getAllGameH5Data(pagecode);
                        else if (gametypes.equals("ticai"))
                            getAllGameThemeData(pagecode, gameTypeId);
                        else
                            getAllGameData(pagecode, gameTypeId);
                        refreshLayout.refreshComplete();
                    }
                }, 1000);

            }
        });
    }

    /**
     * Tab entries from the server; index i belongs to tab i. The tab response replaces the whole
     * list, and dialog picks or `initdata` replace only its last entry.
     */
    private List<FiveGameType.DataBean> data = new ArrayList<>();

    /**
     * 获取五个游戏分类
     */
    private void geFiveGameTypeData() {
        NetWork.getInstance().requestFiveGameTypeMessage(
                APPUtil.getAgentId(context),
                new OkHttpClientManager.ResultCallback<FiveGameType>() {
                    @Override
                    public void onResponse(FiveGameType fiveGameType) {
                        if (fiveGameType == null) {
                            return;
                        }
                        listSize = fiveGameType.getData().size();
                        data = fiveGameType.getData();
                        for (int i = 0; i < data.size(); i++) {
                            tabLayout.addTab(tabLayout.newTab().setText(data.get(i).getName()));
                            Log.e("onResponse: ", data.get(i).getName() + "/*/" + data.get(i).getId() + "/*/" + data.get(i).getCount());
                        }
                        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
                        // First colour is for unselected tabs, second for the selected tab. The
                        // indicator is made transparent, so text colour alone marks the selection.
                        tabLayout.setTabTextColors(
                                getResources().getColor(R.color.tab_white),
                                getResources().getColor(R.color.button_white));
                        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.transparent));
                        initdata();
                    }

                    @Override
                    public void onError(Request request, Exception e) {

                    }
                });
    }

    /**
     * 按分类获取游戏列表
     */
    private void getAllGameData(int pagecode, String id) {

        NetWork.getInstance().requestAllGameMessage(
                edition,
                pagecode,
                MyApplication.imei,
                id, new OkHttpClientManager.ResultCallback<AllGameResult>() {
                    @Override
                    public void onResponse(AllGameResult result) {
                        if (result == null) {
                            return;
                        }
                        listSize = result.getLists().size();
                        if (result.getLists().size() < 8) {
                            isDataOver = true;
                        }
                        // Uses the requested page, so a page-1 response clears the list even if
                        // `pagecode` has moved on meanwhile.
                        if (pagecode == 1) {
                            mAllSearchResultData.clear();
                        }
                        Log.e("onResponse: ", result.getLists().size() + "---" + mAllSearchResultData.size());
                        mAllSearchResultData.addAll(result.getLists());
                        gameAdapter.setNewData(mAllSearchResultData);
                        //这句话是用来关闭上拉加载动作的
                        if (refreshLayout != null) {
                            refreshLayout.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        // Rolls back only when the failed page is above 1 and is still the current
                        // page. Example: page 3 fails while `pagecode` is 3, so it becomes 2 and
                        // the next load-more requests 3 again. If a reset to 1 happened meanwhile,
                        // nothing changes.
                        if (pagecode > 1 && AllNewGameFragment.this.pagecode == pagecode) {
                            AllNewGameFragment.this.pagecode--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.loadMoreComplete();
                        }
                    }
                });
    }

    /**
     * 获取H5游戏列表
     */
    private void getAllGameH5Data(int pagecode) {

        NetWork.getInstance().requestH5AllGameMessage(
                pagecode,
                new OkHttpClientManager.ResultCallback<AllGameResult>() {
                    @Override
                    public void onResponse(AllGameResult result) {
                        if (result == null) {
                            return;
                        }
                        listSize = result.getLists().size();
                        if (result.getLists().size() < 8) {
                            isDataOver = true;
                        }
                        // Clearing here depends on the fragment's current `pagecode` field rather
                        // than the page this request asked for.
                        if (AllNewGameFragment.this.pagecode == 1) {
                            mAllSearchResultData.clear();
                        }

                        for (int i = 0; i < mAllSearchResultData.size(); i++) {
                            Log.e("onResponse: ", result.getLists().size() + "---" + mAllSearchResultData.get(i).getGamename());
                        }
                        mAllSearchResultData.addAll(result.getLists());
                        gameAdapter.setNewData(mAllSearchResultData);
                        //这句话是用来关闭上拉加载动作的
                        if (refreshLayout != null) {
                            refreshLayout.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {

                    }
                });
    }


    /**
     * Fetches the theme and type lists used by the dialog and by theme routing. A code of 1 counts
     * as success; any other code is shown in a toast. Both lists are cleared first, so a repeated
     * call does not duplicate entries.
     */
    private void getAllTypeData() {
        NetWork.getInstance().getAllGameType(new OkHttpClientManager.ResultCallback<AllGameThemeResult>() {
            @Override
            public void onResponse(AllGameThemeResult result) {
                if (result == null) {
                    return;
                }
                if (result.getCode() == 1) {
                    allticaiGameThemeResults.clear();
                    allwamnfaGameThemeResults.clear();
                    // A synthetic type named "H5" with id "2" is appended to the server's types
                    // before copying, so the dialog offers it alongside them.
                    AllGameThemeResult.DataBean.TypesBean typesBean = new AllGameThemeResult.DataBean.TypesBean();

                    typesBean.setName("H5");
                    typesBean.setId("2");

                    result.getData().getTypes().add(typesBean);

                    allticaiGameThemeResults.addAll(result.getData().getThemes());
                    allwamnfaGameThemeResults.addAll(result.getData().getTypes());

                } else {
                    Util.toast(context, result.getCode() + "-");
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * 搜索游戏
     */
    private void doSearch() {
        if (mInSearch) {
            return;
        }

        mInSearch = true;
        mLastSearchName = et_charge_title.getText().toString();
        if (mLastSearchName.length() > 0)
            SearchGame();
        else
            mInSearch = false;
    }

    /**
     * Releases the search lock and searches again if the text changed while the request was out.
     */
    private void searchEndFromNet() {
        mInSearch = false;
        if (!mLastSearchName.equals(et_charge_title.getText().toString())) {
            doSearch();
        }
    }

    /**
     * Only `afterTextChanged` acts, so every edit, deletions included, goes through `doSearch`.
     */
    private TextWatcher mSearsyhatch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            doSearch();
        }
    };


    /**
     * Empties the list at once, then sends the field's current text. Results arrive as one unpaged
     * list, so load-more is switched off. Null results, non-null results and errors all end in
     * `searchEndFromNet`, which releases `mInSearch`.
     */
    public void SearchGame() {
        mAllSearchResultData.clear();
        gameAdapter.notifyDataSetChanged();
        NetWork.getInstance().requestSearchUrl(
                et_charge_title.getText().toString(),
                new OkHttpClientManager.ResultCallback<List<AllGameResult.ListsBean>>() {
                    @Override
                    public void onResponse(List<AllGameResult.ListsBean> hotSearchResults) {
                        refreshLayout.loadMoreComplete();
                        refreshLayout.setLoadMoreModel(LoadModel.NONE);

                        if (hotSearchResults == null) {
                            searchEndFromNet();
                            return;
                        }
                        mAllSearchResultData.addAll(hotSearchResults);
                        gameAdapter.setNewData(mAllSearchResultData);
                        searchEndFromNet();
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        searchEndFromNet();
                    }
                });
    }

    /**
     * Blocks list touches. `stopLoad` sets it to true and `lazyLoad` sets it back to false.
     */
    private boolean mIsRefreshing = false; // 正在刷新，阻止用户点击
    /**
     * "H5" after a dialog pick of the H5 type, otherwise "name". `onTabSelected` consumes and
     * resets it.
     */
    private String h5name = "name";
    /**
     * "ticai" routes load-more and refresh above position 3 to the theme request. Tab selection
     * sets it to "name" or "ticai", `doCancel` sets "wanfa", and `doSuccess` stores the value the
     * dialog passes.
     */
    private String gametypes = "name";
    /**
     * Extra named "gametype" from the launching intent, read in `lazyLoad`.
     */
    private String gametype;

    /**
     * Hides the keyboard first, then dispatches on the clicked view's id.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {
        hideKeyboard();
        switch (v.getId()) {
            // Each edition button swaps the two buttons' backgrounds and text colours, stores its
            // edition, and reloads page 1 of the category list for the current `gameTypeId`.
            case R.id.bt_tab: {
                tab.setBackground(getResources().getDrawable(R.drawable.xinyoushape));
                h5tab.setBackground(getResources().getDrawable(R.drawable.allgameshaperight));
                tab.setTextColor(Color.parseColor("#ffffff"));
                h5tab.setTextColor(Color.parseColor("#619de9"));
                edition = "0";
                isDataOver = false;
                pagecode = 1;
                refreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
                getAllGameData(pagecode, gameTypeId);
                break;
            }
            case R.id.h5_tab: {
                tab.setBackground(getResources().getDrawable(R.drawable.allgameyouh5left));
                h5tab.setBackground(getResources().getDrawable(R.drawable.xinyouh5));
                tab.setTextColor(Color.parseColor("#619de9"));
                h5tab.setTextColor(Color.parseColor("#ffffff"));
                edition = "2";
                isDataOver = false;
                pagecode = 1;
                refreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
                getAllGameData(pagecode, gameTypeId);
                break;
            }
            case R.id.edit_gamename:
            case R.id.home_search_edit:
            case R.id.img_search:
                //搜索结果页
                Intent intent = new Intent(context, SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.search_back: {
                context.finish();
                break;
            }
            case R.id.game_type_im: {

                // Builds the type/theme picker from both lists. It is shown at the bottom, full
                // width, at 70% of the display height; for example, a 1920-pixel-high display
                // gives a 1344-pixel dialog.
                final GameTypeDialog invateDialog = new GameTypeDialog(context, R.style.style_dialog, allwamnfaGameThemeResults, allticaiGameThemeResults);
                RelativeLayout mRelativeLayout = (RelativeLayout) ((LayoutInflater) context.
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                        inflate(R.layout.dialog_video, null);

                invateDialog.setView(mRelativeLayout);
                invateDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                invateDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                invateDialog.show();//一定要先show出来再进行属性的设置

                Window window = invateDialog.getWindow();
                // 显示在底部
                window.setGravity(Gravity.BOTTOM);
                WindowManager m = window.getWindowManager();
                Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
                window.setWindowAnimations(R.style.BottomDialog_Animation);
                window.setWindowAnimations(R.style.BottomDialog_Animation);

                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = (int) (d.getHeight() * 0.7);
                window.setAttributes(lp);
                // `doCancel` handles a type pick: it marks `gametypes` "wanfa" and loads the H5 or
                // category list. `doSuccess` stores the `gametypes` value supplied by the dialog
                // and loads the theme list. If a tab with the picked name already exists, it is
                // simply selected and the dialog closes.
                invateDialog.setClicklistener(new GameTypeDialog.ClickListenerInterface() {
                    @Override
                    public void doCancel(String type, String id) {
                        h5name = type;
                        gametypes = "wanfa";
                        String name = type;
                        String naid = id;
                        if (type.equals("H5")) {
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).getName().equals(type)) {
                                    tabLayout.getTabAt(i).select();
                                    invateDialog.dismiss();
                                    return;
                                }
                            }
                            Log.e("doCancel: ", type + "---" + id);
                            // Otherwise the picked type replaces the last entry in `tab_type`, in
                            // `data` and in the tab strip, keeping tab index equal to data index.
                            replaceAll(tab_type, data.get(data.size() - 1).getName(), type);
                            data.remove(data.size() - 1);
                            FiveGameType.DataBean databean = new FiveGameType.DataBean();
                            databean.setName(name);
                            databean.setId(naid);
                            data.add(databean);
                            tabLayout.removeTabAt(tabLayout.getTabCount() - 1);
                            tabLayout.addTab(tabLayout.newTab().setText(data.get(data.size() - 1).getName()));
                            tabLayout.getTabAt(data.size() - 1).select();
                            SystemClock.sleep(500);
                            // Selecting the new tab ran `onTabSelected`, which consumed and reset
                            // `h5name`. Setting it again makes later load-more and refresh at
                            // positions 4 and up use the H5 request.
                            h5name = "H5";
                            getAllGameH5Data(1);
                            invateDialog.dismiss();
                        } else {
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).getName().equals(type)) {
                                    tabLayout.getTabAt(i).select();
                                    invateDialog.dismiss();
                                    return;
                                }
                            }
                            Log.e("doCancel: ", type + "---" + id);
                            replaceAll(tab_type, data.get(data.size() - 1).getName(), type);
                            data.remove(data.size() - 1);
                            FiveGameType.DataBean databean = new FiveGameType.DataBean();
                            databean.setName(name);
                            databean.setId(naid);
                            data.add(databean);
                            tabLayout.removeTabAt(tabLayout.getTabCount() - 1);
                            tabLayout.addTab(tabLayout.newTab().setText(data.get(data.size() - 1).getName()));
                            tabLayout.getTabAt(data.size() - 1).select();
                            SystemClock.sleep(500);
                            // Passes the picked id directly; `gameTypeId` was already set by the
                            // tab selection above.
                            getAllGameData(1, id);
                            invateDialog.dismiss();
                        }
                    }

                    @Override
                    public void doSuccess(String type, String id, String gametype) {
                        gametypes = gametype;
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getName().equals(type)) {
                                tabLayout.getTabAt(i).select();
                                invateDialog.dismiss();
                                return;
                            }
                        }
                        // Replaces the last entry and tab with the picked theme, the same way the
                        // type branch does, but without touching `tab_type`.
                        data.remove(data.size() - 1);
                        FiveGameType.DataBean databean = new FiveGameType.DataBean();
                        databean.setName(type);
                        databean.setId(id);
                        data.add(databean);
                        tabLayout.removeTabAt(tabLayout.getTabCount() - 1);
                        Log.e("doSuccess: ", type + "---" + id + "---" + data.get(data.size() - 1).getName() + "----" + data.get(data.size() - 1).getId());
                        tabLayout.addTab(tabLayout.newTab().setText(data.get(data.size() - 1).getName()));
                        tabLayout.getTabAt(data.size() - 1).select();
                        SystemClock.sleep(500);
                        // `pagecode` is 1 here, because selecting the new tab ran `onTabSelected`,
                        // which resets it.
                        getAllGameThemeData(pagecode, data.get(data.size() - 1).getId());
                        invateDialog.dismiss();
                    }
                });
                break;
            }
            default:
                break;
        }
    }

    /**
     * Replaces every element equal to `oldVal` in place; an empty list is left unchanged. `oldVal`
     * must be non-null, since `equals` is called on it. Example: ["A","B","A"] with A→C becomes
     * ["C","B","C"].
     */
    private static <E> void replaceAll(List<E> list, E oldVal, E newVal) {

        for (int i = 0; i < list.size(); i++) {
            if (oldVal.equals(list.get(i))) {
                list.set(i, newVal);
            }
        }
    }


    /**
     * Hides the soft keyboard using the window token of the view holding `tab`. A null input
     * method service is skipped.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            imm.hideSoftInputFromWindow(tab.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Re-binds the rows when the fragment becomes visible again, for example after returning from
     * the detail or search screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (gameAdapter != null) {
            gameAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears the tabs so the next `lazyLoad`'s tab response rebuilds them without duplicates. Also
     * sets the flag that makes the list swallow touches until then.
     */
    @Override
    protected void stopLoad() {
        super.stopLoad();
        tabLayout.removeAllTabs();
        mIsRefreshing = true;
    }

    /**
     * Status bar with dark icons, content fitted below system windows, and the library's keyboard
     * handling turned off.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();

        ImmersionBar.with(this).statusBarColorTransformEnable(false)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .keyboardEnable(false).init();
    }

}
