/*
 * Shows a paged, pull-to-refresh list of games filtered by category tabs, with a bottom dialog for
 * picking further types or themes. Startup is chained: getAllTypeData fills the theme and type
 * lists, then geFiveGameTypeData builds one tab per category and picks the first selection from
 * the "gametype" extra. Selecting a tab, refreshing or loading more each choose one of three
 * loaders (plain, theme or H5) from the tab position, the "yemian" extra and the gametypes and
 * h5name flags. All loaders share mAllSearchResultData, the adapter's backing list, plus pagecode
 * and isDataOver. Tabs and the data list are kept in step, one tab per entry in the same order, so
 * a tab index is also an index into data.
 */
package com.elmefen.btbox.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.elmefen.btbox.network.NetWork;
import com.elmefen.btbox.network.OkHttpClientManager;
import com.elmefen.btbox.util.APPUtil;
import com.elmefen.btbox.util.MyApplication;
import com.elmefen.btbox.util.Util;
import com.elmefen.btbox.view.GameTypeDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class AllGameActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout allgame_relativelayout;
    private RecyclerView recyclerView;
    private EasyRefreshLayout refreshLayout;
    /**
     * Backing list of gameAdapter. The loaders clear it for page 1 and append later pages, and
     * SearchGame replaces its contents, so every change must be followed by notifyDataSetChanged.
     */
    private List<AllGameResult.ListsBean> mAllSearchResultData = new ArrayList<>();
    /**
     * Themes from getAllTypeData. A tab whose name matches one of them is loaded through the theme
     * endpoint, and the "gametype" extra is matched against them when no tab has that name.
     */
    private List<AllGameThemeResult.DataBean.ThemesBean> allticaiGameThemeResults = new ArrayList<>();
    /**
     * Types from getAllTypeData, with an extra "H5" entry appended. It is passed to GameTypeDialog
     * together with the theme list.
     */
    private List<AllGameThemeResult.DataBean.TypesBean> allwamnfaGameThemeResults = new ArrayList<>();
    private List<String> tab_type=new ArrayList<>();
    private ListView rv_newserver_left;
    /**
     * Page counter starting at 1. It is reset to 1 on tab selection, refresh and the edition
     * buttons, and only load more increments it.
     */
    private int pagecode = 1;
    /**
     * Id of the last selected tab. Load more, refresh and the edition buttons reuse it, so it must
     * match the tab on screen.
     */
    private String gameTypeId = "";
    private LinearLayoutManager mLayoutManager;
    /**
     * Set when a response brings fewer than 8 rows. Load more then turns itself off with
     * LoadModel.NONE, and the tab, refresh and edition handlers clear it again.
     */
    private boolean isDataOver = false;
    /**
     * Sent with the plain and theme requests. bt_tab sets "0" and h5_tab sets "2".
     */
    private String edition="0";
    private boolean mInSearch = false;
    private String mLastSearchName = "";
    private TextView distab;
    int currentPosition = 0;

    public static String gid= "";
    private GameAdapter gameAdapter;
    private ImageView imgBack;
    private CategoryAdapter categoryAdapter;
    private RecyclerView categoryRecyclerView;

    private TextView tab;
    private TextView h5tab;

    private ImageView imgSearch;
    private TextView et_charge_title;
    private RelativeLayout searchGame;
    private TabLayout tabLayout;
    private int listSize;
    public int positionItem;
    private AllgameLeftAdapter gameleftAdapter;
    private ImageView game_type_im;
    /**
     * Name from the "gametype" extra. geFiveGameTypeData selects the tab with this exact name, or
     * swaps the last tab for a matching H5 or theme entry.
     */
    private String gametype;
    /**
     * Value of the "yemian" extra. "quanbu" or "list" adds tabs the default way, while "bt" adds
     * them unselected and sends tabs 4 and up to the theme loader.
     */
    private String bt;
    /**
     * Routing flag: "ticai" sends loads to the theme endpoint and other values to the plain one.
     * It is set by the "btticai" extra, by a tab name that matches a theme, and by the dialog
     * callbacks.
     */
    private String gametypes = "name";
    /**
     * Equals "H5" while the H5 endpoint should serve load more and refresh. It is otherwise
     * "name", and the tab listener resets it after one H5 tab load.
     */
    private String h5name="name";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view setup must come before any request, because the response callbacks use
        // tabLayout, refreshLayout and gameAdapter.
        setContentView(R.layout.allfragment_allgeme_layout);
        initView();
        pagecode = 1;
        // The type list is requested once the theme/type response has arrived or failed.
        getAllTypeData();
         gametype = getIntent().getStringExtra("gametype");

        // Only the exact value "H5" switches h5name, so the first selection of a tab at position 4
        // or above goes to the H5 loader.
        if (gametype != null) {
            if (!gametype.equals("")) {
                if (gametype.equals("H5")) {
                    h5name=gametype;
                    Log.e("onCreateh5name: ", h5name);
                }
            }
        }
        bt = getIntent().getStringExtra("yemian");
        String btticai = getIntent().getStringExtra("btticai");
        Log.e("onCreate: ", "----+++"+btticai);
        if (btticai != null) {
            if (!btticai.equals("")) {
                Log.e("onCreate: ", btticai+"----+++");
                // With "ticai", tabs at position 4 and above load through the theme endpoint until
                // a dialog pick changes gametypes.
                if (btticai.equals("ticai")) {
                    Log.e("onCreate: ", btticai+"----");
                    gametypes="ticai";
                }
            }
        }


        // Status bar icons are drawn dark, and fitsSystemWindows keeps the layout clear of the
        // status bar.
        ImmersionBar.with(AllGameActivity.this).
                statusBarDarkFont(true).fitsSystemWindows(true)
                .init();
    }

    private void initView() {
        recyclerView = findViewById(R.id.rv_newserver);
        refreshLayout = findViewById(R.id.refresh_layout);
         game_type_im = findViewById(R.id.game_type_im);
         game_type_im.setOnClickListener(this);
        rv_newserver_left=findViewById(R.id.rv_newserver_left);
        // Fixed size and no item animator suit a list that is always redrawn as a whole with
        // notifyDataSetChanged.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        tab=findViewById(R.id.bt_tab);
        distab=findViewById(R.id.dis_tab);
        h5tab=findViewById(R.id.h5_tab);
        imgBack= findViewById(R.id.search_back);
        imgBack.setOnClickListener(this);
        imgSearch = findViewById(R.id.img_search);
        imgSearch.setOnClickListener(this);
        et_charge_title = findViewById(R.id.edit_gamename);
        et_charge_title.addTextChangedListener(mSearsyhatch);
        searchGame = findViewById(R.id.home_search_edit);
        searchGame.setOnClickListener(this);
        tab.setOnClickListener(this);
        h5tab.setOnClickListener(this);
        distab.setOnClickListener(this);


        mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        gameAdapter = new GameAdapter(R.layout.game_item, mAllSearchResultData);
        recyclerView.setAdapter(gameAdapter);
         // The clicked position indexes the shared list, so the detail page gets the id of the row
         // shown at that position.
         gameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
             @Override
             public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                 hideKeyboard();
                 GameDetailsLIActivity.startSelf(context,  mAllSearchResultData.get(position).getId());

             }
         });
        tabLayout = findViewById(R.id.recycler_tab_layout);
        // On each selection the paging state is reset and the list is reloaded from page 1 with
        // the id of data at the tab's index. Tabs 0 to 3 always use the plain loader. Example:
        // with yemian "bt", selecting tab 5 calls the theme loader with data.get(5).getId().
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                hideKeyboard();
                isDataOver = false;
                pagecode = 1;
                // Re-enables load more in case an earlier end of data switched it to NONE.
                refreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);

                if(tab.getPosition()>=4){
                    // This match only ever sets "ticai". A tab whose name is not a theme keeps
                    // whatever value gametypes already had.
                    for (int i = 0; i < allticaiGameThemeResults.size(); i++) {
                        if(allticaiGameThemeResults.get(i).getTheme_name().equals(data.get(tab.getPosition()).getName())){
                            gametypes="ticai";
                            break;
                        }
                    }
                    if(bt.equals("bt")){
                        getAllGameThemeData(1,data.get(tab.getPosition()).getId());
                    }else{

                        if(h5name .equals("H5")){

                            // The H5 flag from the extra is used once: it is reset right after, so
                            // later tab selections follow the name and gametypes checks.
                            getAllGameH5Data(pagecode);
                            h5name="name";
                        }else if(data.get(tab.getPosition()).getName().equals("H5")){
                            getAllGameH5Data(pagecode);
                        }else{
                            if(gametypes.equals("ticai")){
                                getAllGameThemeData(1,data.get(tab.getPosition()).getId());
                            }else{
                                getAllGameData(1,data.get(tab.getPosition()).getId());
                            }
                        }

                    }

                }

                else{
                    getAllGameData(1,data.get(tab.getPosition()).getId());

                }



                // Stored after the request is started. Load more and refresh then reuse this id.
                gameTypeId=data.get(tab.getPosition()).getId();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Load more picks its loader from h5name first, then gametypes, without looking at the tab
        // position as refresh does.
        refreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                //加载更多
                pagecode++;
                if(h5name.equals("H5")){
                    getAllGameH5Data(pagecode);
                }else{
                    if(gametypes.equals("ticai")){
                        getAllGameThemeData(pagecode,gameTypeId);
                    }else{
                        getAllGameData(pagecode,gameTypeId);
                    }

                }
                Log.e("addEasyEvent: ", "addEasyEvent");
                // The request above has only been sent, so this reads the flag left by responses
                // that have already arrived.
                if (isDataOver) {
                    refreshLayout.loadMoreComplete();
                    //数据加载完，这句必须调用
                    refreshLayout.setLoadMoreModel(LoadModel.NONE);
                } else {
                    refreshLayout.loadMoreComplete();
                }


            }

            @Override
            public void onRefreshing() {


                //加载
                final int selectedTabPosition = tabLayout.getSelectedTabPosition();

                pagecode = 1;
                isDataOver = false;
                refreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
                // The reload runs 1000 ms later through a Handler, and refreshComplete ends the
                // pull animation right after the request is sent.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(selectedTabPosition<4){
                            getAllGameData(pagecode,gameTypeId);
                        }else{

                            if(h5name.equals("H5")){
                                getAllGameH5Data(pagecode);
                            }else{
                                if(gametypes.equals("ticai")){
                                    getAllGameThemeData(pagecode,gameTypeId);
                                }else{
                                    getAllGameData(pagecode,gameTypeId);
                                }

                            }

                        }
                        Log.e("addEasyEvent: ", gametype+"addEasyEvents"+h5name);
                        refreshLayout.refreshComplete();
                    }
                }, 1000);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

    }



    private List<FiveGameType.DataBean> data=new ArrayList<>();
    /**
     * Builds the category tabs from the server list and then makes the first selection, which in
     * turn loads the first page through the tab listener.
     */
    private void geFiveGameTypeData() {

        NetWork.getInstance().requestFiveGameTypeMessage(APPUtil.getAgentId(context), new OkHttpClientManager.ResultCallback<FiveGameType>() {
            @Override
            public void onResponse(FiveGameType result) {
                if (result == null) {
                    return;
                }
                listSize = result.getData().size();
                 data = result.getData();
                for (int i = 0; i < data.size(); i++) {
                    // TabLayout selects the first tab added this way, which runs the tab listener
                    // and loads tab 0.
                    if(bt.equals("quanbu")||bt.equals("list")){
                        tabLayout.addTab(tabLayout.newTab().setText(data.get(i).getName()));
                    }
                    // Tabs added with false start unselected, so nothing loads until the selection
                    // step below.
                    if(bt.equals("bt")){
                        if(i==data.size()-1){
                            tabLayout.addTab(tabLayout.newTab().setText(data.get(i).getName()),false);

                        }
                        else{
                            tabLayout.addTab(tabLayout.newTab().setText(data.get(i).getName()),false);

                        }
                    }

                }
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
                tabLayout.setTabTextColors(getResources().getColor(R.color.tab_white), getResources().getColor(R.color.button_white));
                // A transparent indicator leaves the two text colours as the only mark of the
                // selected tab.
                tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.transparent));



                if(data!=null){
                    Log.e("initdata: ", data.contains(gametype)+"--"+gametype+"---"+data.size());
                    // Selecting a tab whose name equals the extra runs the tab listener, which
                    // does the loading, and the return skips the fallback paths.
                    for (int i = 0; i < data.size(); i++) {
                        if(data.get(i).getName().equals(gametype)){
                            tabLayout.getTabAt(i).select();
                            isselect=true;

                            return;
                        }
                    }
                        if(isselect){
                            Log.e("addEasyEvent: ", "addEasyEventsss"+isselect);

                        }else{
                            // This runs only when no tab name matched gametype. Both dialog lists
                            // must already be filled by getAllTypeData. If that request failed,
                            // the else branch selects tab 0 and loads type id "0".
                            if(allticaiGameThemeResults.size()>0&&allwamnfaGameThemeResults.size()>0){
                                if(gametype!=null){
                                    // For "H5", the last tab is replaced by an H5 entry, the page
                                    // state is reset and the H5 list is loaded directly. Setting
                                    // h5name keeps load more and refresh on the H5 endpoint.
                                    if(gametype.equals("H5")){

                                        replaceAll(tab_type, data.get(data.size() - 1).getName(),gametype);
                                        data.remove(data.size() - 1);
                                        FiveGameType.DataBean dataBean = new FiveGameType.DataBean();
                                        dataBean.setName(gametype);
                                        dataBean.setId("2");
                                        data.add(dataBean);

                                        // The last tab is removed before the new one is added, so
                                        // the tab count and data size stay equal and
                                        // getTabAt(data.size() - 1) finds the new tab.
                                        tabLayout.removeTabAt(tabLayout.getTabCount() - 1);


                                        // Adding with true selects the new tab, so the tab
                                        // listener also runs for it.
                                        tabLayout.addTab(tabLayout.newTab().setText(data.get(data.size() - 1).getName()),true);
                                        tabLayout.getTabAt(data.size() - 1).select();
                                        pagecode = 1;
                                        isDataOver = false;
                                        refreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
                                        mAllSearchResultData.clear();
                                        gameAdapter.notifyDataSetChanged();
                                        getAllGameH5Data(pagecode);
                                        h5name="H5";
                                        Log.e("addEasyEvent: ", "addEasyEventsss");
                                        refreshLayout.refreshComplete();

                                    }else{
                                        // Looks for a theme with the same name as the extra. The
                                        // first match replaces the last tab and its theme id is
                                        // loaded. If no theme matches, nothing is selected or
                                        // loaded here.
                                        for (int i = 0; i < allticaiGameThemeResults.size(); i++) {
                                            Log.e("initdatas: ", allticaiGameThemeResults.get(i).getId()+"-----"+allticaiGameThemeResults.get(i).getTheme_name()+gametype);
                                            if(allticaiGameThemeResults.get(i).getTheme_name().equals(gametype)){
                                                replaceAll(tab_type, data.get(data.size() - 1).getName(),allticaiGameThemeResults.get(i).getTheme_name());
                                                data.remove(data.size() - 1);
                                                FiveGameType.DataBean dataBean = new FiveGameType.DataBean();
                                                dataBean.setName(allticaiGameThemeResults.get(i).getTheme_name());
                                                dataBean.setId(allticaiGameThemeResults.get(i).getId());
                                                data.add(dataBean);

                                                tabLayout.removeTabAt(tabLayout.getTabCount() - 1);


                                                tabLayout.addTab(tabLayout.newTab().setText(data.get(data.size() - 1).getName()),true);
                                                tabLayout.getTabAt(data.size() - 1).select();
                                                pagecode = 1;
                                                isDataOver = false;
                                                refreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
                                                mAllSearchResultData.clear();
                                                gameAdapter.notifyDataSetChanged();
                                                getAllGameThemeData(pagecode, allticaiGameThemeResults.get(i).getId());
                                                Log.e("addEasyEvent: ", "addEasyEventsss"+i);
                                                refreshLayout.refreshComplete();
                                                return;
                                            }

                                        }





                                }



                            }
                        }else{
                                Log.e("addEasyEvent: ", "addEasyEventsss集合为空");
                                tabLayout.getTabAt(0).select();
                                getAllGameData(pagecode, "0");
                        }
                           // Reset so that a later call starts from the unselected state.
                           isselect=false;

                    }

                }

            }

            @Override
            public void onError(Request request, Exception e) {
                Util.toast(context, "加载失败");
            }
        });
    }


    private boolean isselect=false;


    /**
     * Loads one page of the plain game list for the given type id, sending the edition and
     * MyApplication.imei with it. Page 1 empties the list at once and again when the response
     * arrives, so rows appended by an earlier response in between are dropped.
     */
    private void getAllGameData(final int pagecode, final String id) {

        if (pagecode == 1) {
            if(mAllSearchResultData!=null){
                mAllSearchResultData.clear();

            }
        }

        //网络请求
        Log.e("getAllGameData: ", id+"----"+pagecode);
        NetWork.getInstance().requestAllGameMessage(edition,pagecode, MyApplication.imei,id, new OkHttpClientManager.ResultCallback<AllGameResult>() {
            @Override
            public void onResponse(AllGameResult result) {
                if (result == null) {
                    return;
                }
                listSize = result.getLists().size();

                // Example: a page size of 8 is assumed, so page 3 returning 5 rows sets isDataOver
                // and the next load more turns itself off.
                if (result.getLists().size() < 8) {
                    isDataOver = true;
                }

                if (pagecode == 1) {
                    mAllSearchResultData.clear();
                }
                for (int i = 0; i < result.getLists().size(); i++) {
                    Log.e("onResponseresu: ", result.getLists().get(i).getGamename());
                }
                Log.e("onResponse: ", result.getLists().size()+"---"+mAllSearchResultData.size());
                mAllSearchResultData.addAll(result.getLists());
                gameAdapter.notifyDataSetChanged();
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
     * Same flow as the plain loader on the H5 endpoint, with no type id or edition. The clears
     * test the activity field pagecode, while the request sends the argument.
     */
    private void getAllGameH5Data(final int pagecode) {

        if (this.pagecode == 1) {
            if(mAllSearchResultData!=null){
                mAllSearchResultData.clear();

            }
        }
        //网络请求
        NetWork.getInstance().requestH5AllGameMessage(pagecode, new OkHttpClientManager.ResultCallback<AllGameResult>() {
            @Override
            public void onResponse(AllGameResult result) {
                if (result == null) {
                    return;
                }
                listSize = result.getLists().size();

                if (result.getLists().size() < 8) {
                    isDataOver = true;
                }

                if (AllGameActivity.this.pagecode == 1) {
                    mAllSearchResultData.clear();
                }


                mAllSearchResultData.addAll(result.getLists());
                gameAdapter.notifyDataSetChanged();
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
     * Same flow as getAllGameThemeData's plain twin, but on the theme endpoint, where id is a
     * theme id from the theme list or a tab.
     */
    private void getAllGameThemeData(final int pagecode, final String id) {

        if (pagecode == 1) {
            if(mAllSearchResultData!=null){
                mAllSearchResultData.clear();

            }
        }

        //网络请求
        Log.e("getAllGameData: ", id+"----"+pagecode);
        NetWork.getInstance().requestAllGameThemeMessage(edition,pagecode, MyApplication.imei,id, new OkHttpClientManager.ResultCallback<AllGameResult>() {
            @Override
            public void onResponse(AllGameResult result) {
                if (result == null) {
                    return;
                }
                listSize = result.getLists().size();

                if (result.getLists().size() < 8) {
                    isDataOver = true;
                }

                if (pagecode== 1) {
                    mAllSearchResultData.clear();
                }


                mAllSearchResultData.addAll(result.getLists());
                gameAdapter.notifyDataSetChanged();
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
     * Attached to the search field in initView. All three callbacks are empty, so typing starts no
     * request.
     */
    private TextWatcher mSearsyhatch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };



    /**
     * Fills the dialog's type and theme lists before the tabs are built.
     */
    private void getAllTypeData() {
        NetWork.getInstance().getAllGameType(new OkHttpClientManager.ResultCallback<AllGameThemeResult>() {
            @Override
            public void onResponse(AllGameThemeResult result) {
                if (result == null) {
                    geFiveGameTypeData();
                    return;
                }
                if (result.getCode() == 1) {
                    // Both lists are emptied first, so a second response replaces the entries
                    // instead of adding duplicates.
                    allticaiGameThemeResults.clear();
                    allwamnfaGameThemeResults.clear();

                    AllGameThemeResult.DataBean.TypesBean typesBean = new AllGameThemeResult.DataBean.TypesBean();
                    typesBean.setName("H5");
                    typesBean.setId("2");
                    // The H5 entry is appended to the response's own list before the copy, so the
                    // dialog offers H5 among the types with id "2".
                    result.getData().getTypes().add(typesBean);
                    allticaiGameThemeResults.addAll(result.getData().getThemes());
                    allwamnfaGameThemeResults.addAll(result.getData().getTypes());

                } else {
                    Util.toast(context, result.getCode()+"-");


                }
                geFiveGameTypeData();
            }
            @Override
            public void onError(Request request, Exception e) {
                geFiveGameTypeData();
            }
        });
    }

    /**
     * mInSearch keeps a second search from starting while one is pending. Only searchEndFromNet
     * clears it.
     */
    private void doSearch() {
        if (mInSearch) return;
        mInSearch = true;
        mLastSearchName = et_charge_title.getText().toString();
        if (mLastSearchName.length() > 0) { SearchGame(); }
    }

    /**
     * Clears the guard, and if the field text changed since the last search, searches again so the
     * latest text is the one searched.
     */
    private void searchEndFromNet() {
        mInSearch = false;
        if (!mLastSearchName.equals(et_charge_title.getText().toString())) {
            doSearch();
        }
    }
    /**
     * Empties the list before the request, so the rows disappear on the next redraw, and fills it
     * with the search results when they arrive.
     */
    public void SearchGame() {
        mAllSearchResultData.clear();
        NetWork.getInstance().requestSearchUrl(et_charge_title.getText().toString(), new OkHttpClientManager.ResultCallback<List<AllGameResult.ListsBean>>() {
            @Override
            public void onResponse(List<AllGameResult.ListsBean> result) {
                // Any response, including a null one, ends the spinner and turns load more off.
                refreshLayout.loadMoreComplete();
                refreshLayout.setLoadMoreModel(LoadModel.NONE);

                if (result == null) {
                    return;
                }

                mAllSearchResultData.addAll(result);
                gameAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Request request, Exception e) {
            }

        });


    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onClick(View v) {
        // Every click first hides the soft keyboard.
        hideKeyboard();
        switch (v.getId()) {
            case R.id.search_back:
            finish();
                break;
            // The three search views do not search here: they open SearchActivity and close this
            // screen.
            case R.id.img_search:
            case R.id.home_search_edit:
            case R.id.edit_gamename:

                startActivity(new Intent(this, SearchActivity.class));

                finish();
                break;
            // Switches to edition "0" and reloads page 1 of the current tab through the plain
            // loader, whatever the theme or H5 routing is.
            case R.id.bt_tab:
                tab.setBackground(getResources().getDrawable(R.drawable.xinyoushape));
                h5tab.setBackground(getResources().getDrawable(R.drawable.allgameshaperight));
                tab.setTextColor(Color.parseColor("#ffffff"));
                h5tab.setTextColor(Color.parseColor("#619de9"));
                edition="0";

                isDataOver = false;
                pagecode = 1;
                refreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
                getAllGameData(1, gameTypeId);
                break;
            // As bt_tab, but with edition "2" and the mirrored button styling.
            case R.id.h5_tab:
                tab.setBackground(getResources().getDrawable(R.drawable.allgameyouh5left));
                h5tab.setBackground(getResources().getDrawable(R.drawable.xinyouh5));
                tab.setTextColor(Color.parseColor("#619de9"));
                h5tab.setTextColor(Color.parseColor("#ffffff"));
                edition="2";

                isDataOver = false;
                pagecode = 1;
                refreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
                getAllGameData(1, gameTypeId);
                break;
            // Opens GameTypeDialog at the bottom of the screen at full width and 70% of the
            // display height. Example: a 1920 px display gives a 1344 px tall dialog.
            case R.id.game_type_im:
                final GameTypeDialog invateDialog = new GameTypeDialog(context, R.style.style_dialog,allwamnfaGameThemeResults,allticaiGameThemeResults);
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.dialog_video, null);
                invateDialog.setView(layout);
                invateDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                invateDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                invateDialog.show();
                Window window = invateDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                Display d = window.getWindowManager().getDefaultDisplay();
                window.setWindowAnimations(R.style.BottomDialog_Animation);
                window.setWindowAnimations(R.style.BottomDialog_Animation);  //添加动画
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = (int) (d.getHeight() * 0.7);
                window.setAttributes(lp);
                // doCancel handles type picks and doSuccess handles theme picks. Each one selects
                // an existing tab with the same name, or else replaces the last tab with the pick.
                invateDialog.setClicklistener(new GameTypeDialog.ClickListenerInterface() {

                    @Override
                    public void doCancel(String gametypes,String id) {
                        h5name=gametypes;
                        // "wanfa" is not "ticai", so later load more and refresh use the plain
                        // endpoint unless h5name is "H5".
                        AllGameActivity.this.gametypes="wanfa";
                    if(gametypes.equals("H5")){
                        // If a tab already has this name, selecting it lets the tab listener load,
                        // and the replacement below is skipped.
                        for (int i = 0; i < data.size(); i++) {
                            if(data.get(i).getName().equals(gametypes)){
                                tabLayout.getTabAt(i).select();
                                invateDialog.dismiss();
                                return;
                            }
                        }
                        Log.e("doCancel: ", gametypes+"---"+id);

                        replaceAll(tab_type, data.get(data.size() - 1).getName(),gametypes);
                        data.remove(data.size() - 1);
                        FiveGameType.DataBean dataBean = new FiveGameType.DataBean();
                        dataBean.setName(gametypes);
                        dataBean.setId(id);
                        data.add(dataBean);

                        // Remove-then-add keeps the tab count equal to data.size(), which the
                        // getTabAt call right after depends on.
                        tabLayout.removeTabAt(tabLayout.getTabCount() - 1);


                        tabLayout.addTab(tabLayout.newTab().setText(data.get(data.size() - 1).getName()));
                        tabLayout.getTabAt(data.size() - 1).select();
                        // The calling thread pauses for 500 ms before the load starts.
                        SystemClock.sleep(500);
                        getAllGameH5Data(1);
                        // Set after the load so later load more and refresh keep using the H5
                        // endpoint.
                        h5name="H5";
                        invateDialog.dismiss();
                    }else{
                        for (int i = 0; i < data.size(); i++) {
                            if(data.get(i).getName().equals(gametypes)){
                                tabLayout.getTabAt(i).select();
                                invateDialog.dismiss();
                                return;
                            }
                        }
                        Log.e("doCancel: ", gametypes+"---"+id);

                        replaceAll(tab_type, data.get(data.size() - 1).getName(),gametypes);
                        data.remove(data.size() - 1);
                        FiveGameType.DataBean dataBean = new FiveGameType.DataBean();
                        dataBean.setName(gametypes);
                        dataBean.setId(id);
                        data.add(dataBean);

                        tabLayout.removeTabAt(tabLayout.getTabCount() - 1);


                        tabLayout.addTab(tabLayout.newTab().setText(data.get(data.size() - 1).getName()));
                        tabLayout.getTabAt(data.size() - 1).select();
                        SystemClock.sleep(500);
                        getAllGameData(1,id);
                        invateDialog.dismiss();
                    }
                    }
                    @Override
                    public void doSuccess(String gametypes,String id,String type) {
                        // The type from the dialog becomes the routing flag, and h5name is cleared
                        // so the H5 endpoint is no longer used.
                        AllGameActivity.this.gametypes=type;
                        h5name="name";
                        for (int i = 0; i < data.size(); i++) {
                            if(data.get(i).getName().equals(gametypes)){
                                tabLayout.getTabAt(i).select();
                                invateDialog.dismiss();
                                return;
                            }
                        }




                        // Unlike the H5 path, the last entry is replaced without updating
                        // tab_type.
                        data.remove(data.size() - 1);
                        FiveGameType.DataBean dataBean = new FiveGameType.DataBean();
                        dataBean.setName(gametypes);
                        dataBean.setId(id);
                        data.add(dataBean);

                        tabLayout.removeTabAt(tabLayout.getTabCount() - 1);

                        Log.e("doSuccess: ", gametypes+"---"+id+"---"+data.get(data.size() - 1).getName()+"----"+data.get(data.size() - 1).getId());

                        tabLayout.addTab(tabLayout.newTab().setText(data.get(data.size() - 1).getName()));
                        tabLayout.getTabAt(data.size() - 1).select();
                        SystemClock.sleep(500);
                        getAllGameThemeData(pagecode,data.get(data.size() - 1).getId());
                        invateDialog.dismiss();
                    }
                });

                break;
        }
    }
    /**
     * Replaces, in place, each element equal to oldValue with newValue. Example: [a, b, a] with a
     * to c gives [c, b, c]. An empty list is left as is, and oldValue must not be null since its
     * equals is called.
     */
    private static <E> void replaceAll(List<E> list,E oldValue,E newValue){
        for(int i=0;i<list.size();i++){
            if(oldValue.equals(list.get(i)))
                list.set(i,newValue);
        }
    }




    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Any view of this window supplies the token. HIDE_NOT_ALWAYS hides the keyboard
            // unless it was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(tab.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the rows from the shared list whenever the screen returns to the front, for
        // example after the detail page closes.
        if (gameAdapter != null) {
            gameAdapter.notifyDataSetChanged();
        }
    }
}
