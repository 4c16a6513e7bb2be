/*
 * Lists the signed-in user's gold claim records page by page, with pull-to-refresh and load-more,
 * inside a MultiStateView that shows content, empty or error. loadRecords builds the request
 * itself from the stored username and the current page, and hands the reply to a
 * GoldRecordCallBack wrapping the presenter. Results arrive in showGoldRecord and failures in
 * showToast. The page field is shared by the listeners and both callbacks: listeners change it
 * before a load, and the callbacks read it to choose between replacing rows, appending rows or
 * rolling the page back.
 */
package com.elmefen.btbox.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.GoldRecordAdapter;
import app.base.BaseActivity;
import app.presenter.GoldRecordCallBack;
import app.presenter.GoldRecordPresenter;
import app.view.GoldRecordView;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import common.util.ActivityUtils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elmefen.btbox.R;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.GoldRecordBean;

import java.util.ArrayList;
import java.util.HashMap;

public final class GoldRecordActivity extends BaseActivity implements GoldRecordView {
    public GoldRecordPresenter presenter = new GoldRecordPresenter(this);
    /**
     * The same list instance is given to the adapter, so it must be changed in place rather than
     * replaced.
     */
    public ArrayList<GoldRecordBean.ListDTO> records = new ArrayList<>();
    public int page = 1;
    public HashMap viewCache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gold_record;
    }

    @Override
    public void initData() {
        loadRecords();
    }

    @Override
    public void initView() {
        TextView textView = (TextView) findCachedView(R.id.tv_title);
        textView.setText("金币领取记录");
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rv_gold_record);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecyclerView recyclerViewForAdapter = (RecyclerView) findCachedView(R.id.rv_gold_record);
        recyclerViewForAdapter.setAdapter(new GoldRecordAdapter(this.records));
    }

    @Override
    public void initListener() {
        ((ImageButton) findCachedView(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        ((SmartRefreshLayout) findCachedView(R.id.srl_all)).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout it) {
                GoldRecordActivity goldRecordActivity = GoldRecordActivity.this;
                goldRecordActivity.page = 1;
                // The page is reset before loadRecords because loadRecords reads the field at call
                // time.
                goldRecordActivity.loadRecords();
            }
        });
        ((SmartRefreshLayout) findCachedView(R.id.srl_all)).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout it) {
                GoldRecordActivity goldRecordActivity = GoldRecordActivity.this;
                goldRecordActivity.page++;
                goldRecordActivity.loadRecords();
            }
        });
    }

    /**
     * Reads page when called, so callers set it first; the username is sent as u and the page
     * number as p.
     */
    public final void loadRecords() {
        GoldRecordPresenter goldRecordPresenter = this.presenter;
        String username = AppApplication.username;
        int i = this.page;
        Context context = app.http.HttpConfig.context;
        app.http.request.HttpRequest request = ActivityUtils.createRequest("/cdcloud/moneysavingcard/shq_gold_info", "u", username);
        request.addParam("p", String.valueOf(i));
        request.execute(new GoldRecordCallBack(goldRecordPresenter));
    }


    @Override
    public void showGoldRecord(GoldRecordBean goldRecordBean) {
        if (this.page == 1) {
            this.records.clear();
            // The empty state is chosen only from an empty first page; an empty later page just
            // adds no rows.
            if (goldRecordBean.getList().isEmpty()) {
                MultiStateView multiStateView = (MultiStateView) findCachedView(R.id.msv_all);
                multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            } else {
                MultiStateView multiStateView = (MultiStateView) findCachedView(R.id.msv_all);
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }
            ((SmartRefreshLayout) findCachedView(R.id.srl_all)).finishRefresh();
            ((SmartRefreshLayout) findCachedView(R.id.srl_all)).setNoMoreData(false);
        }
        int i = this.page;
        // With total_page 4, pages 1 to 3 leave load-more open and page 4 switches to no more
        // data.
        if (i < goldRecordBean.getTotal_page()) {
            ((SmartRefreshLayout) findCachedView(R.id.srl_all)).finishLoadMore(true);
        } else {
            ((SmartRefreshLayout) findCachedView(R.id.srl_all)).finishLoadMoreWithNoMoreData();
        }
        // Appending after the page-1 clear means a refresh shows only fresh rows, while later
        // pages extend the list.
        this.records.addAll(goldRecordBean.getList());
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rv_gold_record);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showToast(String msg) {
        ((SmartRefreshLayout) findCachedView(R.id.srl_all)).finishRefresh(false);
        ((SmartRefreshLayout) findCachedView(R.id.srl_all)).finishLoadMore(false);
        // Only a failed first page switches to VIEW_STATE_ERROR, so a failed load-more keeps the
        // rows already shown.
        if (this.page == 1) {
            MultiStateView multiStateView = (MultiStateView) findCachedView(R.id.msv_all);
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        } else {
            // Rolls back the increment made by the load-more listener; a failed page 3 returns
            // page to 2, so the next load-more retries 3.
            this.page--;
        }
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
        super.onCreate(bundle);

    }
}
