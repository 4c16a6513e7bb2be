/*
 * Lets the user search games by name. Saved search history and the server's hot searches appear as
 * tag rows, and results appear in a list. Each edit that leaves text in the box starts a search
 * through doSearch, while the search icon and tag taps call SearchGame directly, and only those
 * direct calls may add to history. History is kept in splist, which is read from and written to
 * the "listStr" preference as a JSON string array and is wrapped by the history tag adapter. Each
 * non-null search reply replaces the contents of mAllSearchResultData, which gameAdapter displays,
 * and hides ll_search.
 */
package com.elmefen.btbox.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elmefen.btbox.R;
import com.elmefen.btbox.adapter.GameAdapter;
import com.elmefen.btbox.db.SPUtils;
import com.elmefen.btbox.domain.AllGameResult;
import com.elmefen.btbox.domain.HotSearchResult;
import com.elmefen.btbox.network.NetWork;
import com.elmefen.btbox.network.OkHttpClientManager;
import com.elmefen.btbox.util.KeyboardUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Request;

/**
 * desc: 搜索游戏
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {


    /**
     * A TextWatcher on this box runs a search on every change that leaves the text non-empty.
     */
    private EditText et_charge_title;

    /**
     * This flag is true only during the synchronous part of a doSearch call. SearchGame reads it
     * before sending its request to decide whether the reply may save history.
     */
    private boolean mInSearch = false;

    private LinearLayout ll_search;

    ImageView imgSearch;

    private String mLastSearchName;

    private RecyclerView recyclerView;

    private LinearLayoutManager mLayoutManager;

    private ImageView search_back;

    private GameAdapter gameAdapter;

    /**
     * This list backs gameAdapter, so it is cleared and refilled in place rather than replaced,
     * and the adapter keeps pointing at the same list.
     */
    private List<AllGameResult.ListsBean> mAllSearchResultData = new ArrayList<>();

    private RecyclerView lishi_sousuo, remen_sousuo;

    private TagFlowLayout id_flowlayout, id_flowlayouthot;

    private ImageView lajiaxiang;

    /**
     * Search history, oldest entry first, loaded from and saved to the "listStr" preference as
     * JSON.
     */
    private List<String> splist;

    /**
     * Hot search entries from the server. Hot tag taps index into this list, so its order must
     * match the hot tag adapter's.
     */
    private List<HotSearchResult.DataBean> list;
    private TagAdapter<String> idflowlayoutadapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }

        setContentView(R.layout.searchlayout);
        initview();
        initdata();
    }

    private void initdata() {
        list = new ArrayList<>();
        splist = new ArrayList<>();
        // The default passed to SPUtils.get is "". Gson returns null for empty input, so splist is
        // null when nothing is stored.
        Object listStr = SPUtils.get(context, "listStr", "");
        Gson gson = new Gson();
        splist = gson.fromJson((String) listStr, new TypeToken<List<String>>() {
        }.getType());
        GridLayoutManager m = new GridLayoutManager(context, 4);
        lishi_sousuo.setLayoutManager(m);
        lishi_sousuo.setItemAnimator(null);

        id_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position is the tag's index in an adapter built from splist, so it picks the
                // matching history string.
                SearchGame(splist.get(position));
                return true;
            }
        });
        id_flowlayouthot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                SearchGame(list.get(position).getGamename());
                return true;
            }
        });
        gameAdapter = new GameAdapter(R.layout.game_item, mAllSearchResultData);
        recyclerView.setAdapter(gameAdapter);
        gameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                hideKeyboard();
                // position indexes mAllSearchResultData, the list the adapter shows, so the detail
                // screen opens for the tapped result's id.
                GameDetailsLIActivity.startSelf(context, mAllSearchResultData.get(position).getId());
            }
        });
        idflowlayoutadapter = new TagAdapter<String>(splist) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.searchtvv, id_flowlayout, false);
                tv.setText(s);
                return tv;
            }

        };
        id_flowlayout.setAdapter(idflowlayoutadapter);
        KeyboardUtils.showKeyboard(et_charge_title);
    }

    /**
     * 初始化View
     */
    private void initview() {
        lishi_sousuo = findViewById(R.id.lishi_sousuo);
        remen_sousuo = findViewById(R.id.remen_sousuo);
        id_flowlayout = findViewById(R.id.id_flowlayout);
        id_flowlayouthot = findViewById(R.id.id_flowlayouthot);
        imgSearch = (ImageView) findViewById(R.id.img_search);
        imgSearch.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.rv_newserver);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        et_charge_title = findViewById(R.id.edit_gamename);
        // Removing the watcher before adding it keeps only one attached when initview runs again
        // after history is cleared. Without this, each clear would attach another watcher and
        // every keystroke would send more searches.
        et_charge_title.removeTextChangedListener(mSearsyhatch);
        et_charge_title.addTextChangedListener(mSearsyhatch);
        ll_search = (LinearLayout) findViewById(R.id.ll_search);
        lajiaxiang = findViewById(R.id.lajiaxiang);
        lajiaxiang.setOnClickListener(this);
        search_back = (ImageView) findViewById(R.id.search_back);
        search_back.setOnClickListener(this);
        // The reply is added to whatever list object the field holds when the reply is handled.
        // initdata assigns that field right after initview returns.
        HotSearch();
    }

    public void HotSearch() {
        NetWork.getInstance().getHotSearch(new OkHttpClientManager.ResultCallback<HotSearchResult>() {

            @Override
            public void onError(Request request, Exception e) {

                Log.e("onError: ", request.body() + "------" + e);
            }

            @Override
            public void onResponse(HotSearchResult response) {
                // A null reply is logged and the hot tags stay as they were.
                if (response == null) {
                    Log.e("onResponse: ", "null------");
                    return;
                }
                Log.e("onResponse: ", "null------" + response.getData().size());
                // Entries are appended to list and a new adapter is built over that same list, so
                // tag positions line up with list indices for the tap listener.
                list.addAll(response.getData());
                id_flowlayouthot.setAdapter(new TagAdapter<HotSearchResult.DataBean>(list) {

                    @Override
                    public View getView(FlowLayout parent, int position, HotSearchResult.DataBean dataBean) {

                        // The first three entries use the hotsearchtvv layout, which has an extra
                        // remen image. The rest use the plain searchtvv tag, so entries 0, 1 and 2
                        // get the image and entry 3 does not.
                        if (position < 3) {
                            LinearLayout ll = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.hotsearchtvv, id_flowlayout, false);
                            ImageView iv = ll.findViewById(R.id.remen);
                            TextView tv = (TextView) ll.findViewById(R.id.text);
                            tv.setText(dataBean.getGamename());
                            return ll;
                        } else {
                            TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.searchtvv, id_flowlayout, false);
                            tv.setText(dataBean.getGamename());
                            return tv;
                        }
                    }

                });


            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_search://点击搜索图标
                // The icon calls SearchGame directly while mInSearch is false, so a non-null reply
                // may add the typed text to history.
                SearchGame(et_charge_title.getText().toString());
                break;
            case R.id.search_back:
                hideKeyboard();
                finish();
                break;
            case R.id.lajiaxiang:
                // After stored preferences are cleared, both setup methods run again. This reloads
                // history from "listStr", rebuilds the adapters and sends the hot search request
                // again.
                SPUtils.clear(context);
                initview();
                initdata();
                break;

        }
    }

    /**
     * 搜索游戏
     *
     * @param s 游戏名称
     */
    public void SearchGame(String s) {
        // The results are cleared and redrawn only when a non-null response arrives.
        final boolean saveHistory = !mInSearch;
        // onError is empty, so a failed request leaves the previous results and history unchanged
        // on screen.
        NetWork.getInstance().requestSearchUrl(s, new OkHttpClientManager.ResultCallback<List<AllGameResult.ListsBean>>() {

            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(List<AllGameResult.ListsBean> response) {
                if (response == null) {
                    return;
                }
                // Searches started by typing, through doSearch, save no history entry.
                // The saved entry is the edit box's current text, not the argument s, so tapping a
                // tag records whatever is typed. Only text of 2 or more characters is added. Once
                // the list holds more than 5, index 0 is dropped first. For example, with 6
                // entries and "ab" typed, the oldest goes and "ab" is appended, leaving 6. With 6
                // entries and "a" typed, the oldest is still dropped, leaving 5.
                if (splist != null) {

                    if (saveHistory && et_charge_title.getText().toString().length() > 0) {

                        if (splist.size() > 5) {

                            splist.remove(0);

                            if (et_charge_title.getText().toString().length() > 1) {
                                splist.add(et_charge_title.getText().toString());

                            }
                        } else {
                            if (et_charge_title.getText().toString().length() > 1) {

                                splist.add(et_charge_title.getText().toString());
                            }

                        }
                    }

                } else {
                    if (saveHistory && et_charge_title.getText().toString().length() > 1) {
                        splist = new ArrayList<>();
                        splist.add(et_charge_title.getText().toString());

                    }
                }
                // Duplicates are removed while keeping each string's first position, so searching
                // again for a term already in history does not move it to the end.
                if (splist != null && splist.size() > 0) {
                    splist = removeDuplicate(splist);
                }

                // The whole list is written back on every non-null reply, even when nothing was
                // added. A null splist is written as the JSON literal null.
                Gson gson = new Gson();
                String s = gson.toJson(splist);
                SPUtils.put(context, "listStr", s);
                idflowlayoutadapter.notifyDataChanged();

                //添加返回数据，刷新游戏列表
                mAllSearchResultData.clear();
                mAllSearchResultData.addAll(response);
                gameAdapter.notifyDataSetChanged();
                ll_search.setVisibility(View.GONE);

            }

        });
    }


    /**
     * Removes duplicates in place through a LinkedHashSet, which keeps first-seen order, and
     * returns the same list object. For example, [a, b, a, c] becomes [a, b, c].
     */
    public static List<String> removeDuplicate(List<String> list) {
        Set set = new LinkedHashSet<String>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    private TextWatcher mSearsyhatch = new TextWatcher() {
        //EditText编辑之前触发
        @Override
        public void beforeTextChanged(CharSequence arg0, int start, int before, int count) {

        }

        //EditText编辑中发生变化时触发
        @Override
        public void onTextChanged(CharSequence arg0, int start, int before, int count) {

            Log.e("onTextChanged: ", arg0.toString());
            // This runs on every edit, so typing "abc" sends three searches: "a", "ab" and "abc".
            // Deleting down to an empty box sends none.
            doSearch(arg0.toString());

        }

        //EditText编辑之后触发
        @Override
        public void afterTextChanged(Editable arg0) {

            Log.e("afterTextChanged: ", arg0.toString());
        }
    };


    private void doSearch(String keyword) {
        mLastSearchName = keyword;
        if (this.mLastSearchName.length() > 0) {

            // The flag is set only around the SearchGame call. SearchGame copies it into
            // saveHistory before the request goes out, so resetting it straight afterwards still
            // marks this search as typed.
            mInSearch = true;
            SearchGame(mLastSearchName);
            mInSearch = false;
        }

    }

    /**
     * 隐藏輸入框
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The edit box's window token is used. HIDE_NOT_ALWAYS leaves a keyboard that was
            // forced open still showing.
            imm.hideSoftInputFromWindow(et_charge_title.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (gameAdapter != null) {
            // Redraws the result rows when the screen comes back to the front, for example from
            // the game detail screen.
            gameAdapter.notifyDataSetChanged();
        }
        KeyboardUtils.toggleSoftInput(et_charge_title);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
