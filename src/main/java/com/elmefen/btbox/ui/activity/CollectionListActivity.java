/*
 * Shows one collection as a header image, name and description above a paged vertical list of
 * games, with pull-to-refresh and load-more. Data is loaded through CollectionPresenter, which
 * reports back through showCollectionList on success and showToast on failure. Both of those read
 * the shared page field to decide whether to replace rows, append them or roll the page back. The
 * games list is handed to the adapter once in initView and then changed in place, followed by
 * notifyDataSetChanged. The cid comes from the launching intent and is sent with every request.
 */
package com.elmefen.btbox.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CollectionListAdapter;
import app.base.BaseActivity;
import app.presenter.CollectionPresenter;
import app.view.CollectionListView;
import app.image.ImageLoader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.CollectionListBean;

import java.util.ArrayList;
import java.util.HashMap;

public final class CollectionListActivity extends BaseActivity implements CollectionListView {
    public CollectionPresenter presenter = new CollectionPresenter(this);
    public ArrayList<CollectionListBean.GameListDTO> games = new ArrayList<>();
    /**
     * Collection id sent with every load; it is filled from the intent extra cid in onCreate.
     */
    public String cid = "";
    /**
     * 1-based number of the last requested page; refresh resets it to 1 and load-more increments
     * it before asking.
     */
    public int page = 1;
    public HashMap viewCache;

    @Override
    public void showCollectionList(CollectionListBean collectionListBean) {
        // Header fields are taken only from the first page's response, so load-more replies never
        // rewrite them.
        if (page == 1) {
            CollectionListBean.JignxuanDTO jignxuan = collectionListBean.getJignxuan();
            ImageLoader.loadPlaceholderImage(this, jignxuan.getPic(), (ImageView) findCachedView(R.id.iv_collection_list_top), R.mipmap.default_img);
            TextView textView = (TextView) findCachedView(R.id.tv_collection_list_title);
            CollectionListBean.JignxuanDTO jignxuan2 = collectionListBean.getJignxuan();
            textView.setText(jignxuan2.getName());
            TextView subText = (TextView) findCachedView(R.id.tv_collection_list_sub);
            CollectionListBean.JignxuanDTO jignxuan3 = collectionListBean.getJignxuan();
            subText.setText(jignxuan3.getDescribe());
        }
        if (page == 1) {
            // A first-page result replaces the rows instead of appending, and the no-more-data
            // flag is cleared so load-more works again after a refresh.
            games.clear();
            ((SmartRefreshLayout) findCachedView(R.id.srl_all)).finishRefresh();
            ((SmartRefreshLayout) findCachedView(R.id.srl_all)).setNoMoreData(false);
        }
        int i = page;
        // With total_page 3, pages 1 and 2 end load-more normally while page 3 marks no more data;
        // a total_page of 0 also marks it on page 1.
        if (i < collectionListBean.getTotal_page()) {
            ((SmartRefreshLayout) findCachedView(R.id.srl_all)).finishLoadMore(true);
        } else {
            ((SmartRefreshLayout) findCachedView(R.id.srl_all)).finishLoadMoreWithNoMoreData();
        }
        // Rows are appended after any clear above, so page 1 ends with only its own rows and later
        // pages grow the same list the adapter holds.
        games.addAll(collectionListBean.getLists());
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rv_collection_list);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection_list;
    }

    @Override
    public void initStatusBar() {
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(false, 1.0f);
        immersionBar.init();
    }

    @Override
    public void initData() {
        presenter.loadSpecialEdition(this.cid, this.page);
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rv_collection_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecyclerView collectionListView = (RecyclerView) findCachedView(R.id.rv_collection_list);
        collectionListView.setAdapter(new CollectionListAdapter(this.games));
    }

    @Override
    public void initListener() {
        ((ImageView) findCachedView(R.id.iv_back_collection)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        ((SmartRefreshLayout) findCachedView(R.id.srl_all)).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout it) {
                CollectionListActivity collectionListActivity = CollectionListActivity.this;
                collectionListActivity.page = 1;
                collectionListActivity.presenter.loadSpecialEdition(collectionListActivity.cid, 1);
            }
        });
        ((SmartRefreshLayout) findCachedView(R.id.srl_all)).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout it) {
                CollectionListActivity collectionListActivity = CollectionListActivity.this;
                // The page is advanced before the request is sent; showToast steps it back if that
                // request fails.
                int i = collectionListActivity.page + 1;
                collectionListActivity.page = i;
                collectionListActivity.presenter.loadSpecialEdition(collectionListActivity.cid, i);
            }
        });
    }

    /**
     * The message is not displayed here; the refresh layout is updated and an advanced page
     * is stepped back so the next load requests it again.
     */
    @Override
    public void showToast(String msg) {
        // For example, a failed load of page 3 sets page to 2, so the next load-more asks for 3
        // again; a failed page 1 stays at 1.
        if (page > 1) {
            page = page - 1;
        }
        ((SmartRefreshLayout) findCachedView(R.id.srl_all)).finishRefresh(false);
        ((SmartRefreshLayout) findCachedView(R.id.srl_all)).finishLoadMore(false);
    }

    // Looks a view up once and keeps it by id.
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A null lookup result is cached as null, so it is looked up again next time.
        if (view == null) {
            View foundView = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), foundView);
            return foundView;
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // getStringExtra yields null when the extra is missing, and String.valueOf then stores the
        // text null rather than a null reference; cid is assigned before the superclass onCreate
        // runs.
        this.cid = String.valueOf(getIntent().getStringExtra("cid"));
        super.onCreate(bundle);

    }
}
