/*
 * Loads the user's reports from my_alarm into items, which MyReportAdapter shows. Refresh sets
 * pageIndex to 1 and load-more increments it before requestPage sends it as pagecode with the user
 * id. showMyReport clears or appends rows and sets the load-more footer from total_page. showToast
 * ends the refresh and load-more states and rolls back a failed later page.
 */
package com.elmefen.btbox.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MyReportAdapter;
import app.base.BaseActivity;
import app.presenter.MyReportCallBack;
import app.presenter.MyReportPresenter;
import app.view.MyReportView;
import app.generated.outline.support.OutlineSupport;
import app.http.HttpConfig;
import app.http.request.HttpRequest;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elmefen.btbox.R;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.MyReportBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Paged list of the user's reports. pageIndex is the page being requested, starting at 1. An empty
 * first page shows VIEW_STATE_EMPTY, but a failed first page shows VIEW_STATE_ERROR.
 */
public final class MyReportActivity extends BaseActivity implements MyReportView {
    public HashMap _$_findViewCache;
    /**
     * Filled in place by showMyReport and never replaced, since the adapter set in initView was
     * built on this list object.
     */
    public ArrayList<MyReportBean.ListsDTO> items = new ArrayList<>();
    public int pageIndex = 1;

    /**
     * Makes a new MyReportPresenter for every request and reads pageIndex at call time, so callers
     * set the page first.
     */
    public final void requestPage() {
        MyReportPresenter myReportPresenter = new MyReportPresenter(this);
        int i = pageIndex;
        String userId = AppApplication.userId;
        // Value not used here
        Context context = HttpConfig.context;
        // Sends uid, then adds pagecode as the page number in text, e.g. "2" for the second page.
        HttpRequest request = OutlineSupport.requestWithParam("/cdcloud/discountalarm/my_alarm", "uid", userId);
        request.addParam("pagecode", String.valueOf(i));
        MyReportCallBack myReportCallBack = new MyReportCallBack(myReportPresenter);
        request.execute(myReportCallBack);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_report;
    }

    @Override
    public void initData() {
        requestPage();
    }

    @Override
    public void initView() {
        TextView textView = (TextView) _$_findCachedViewById(R.id.tv_title);
        textView.setText("我的举报");
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_my_report);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecyclerView recyclerViewForAdapter = (RecyclerView) _$_findCachedViewById(R.id.rv_my_report);
        recyclerViewForAdapter.setAdapter(new MyReportAdapter(items));
    }

    @Override
    public void initListener() {
        ((ImageButton) _$_findCachedViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MyReportActivity.this.finish();
            }
        });
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes showMyReport clear items and reset the no-more-data state.
                MyReportActivity.this.pageIndex = 1;
                MyReportActivity.this.requestPage();
            }
        });
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout refreshLayout) {
                // The increment happens before the request; showToast undoes it if the request
                // fails.
                MyReportActivity.this.pageIndex++;
                MyReportActivity.this.requestPage();
            }
        });
    }

    @Override
    public void showMyReport(MyReportBean myReportBean) {
        // Page 1 replaces the list, and later pages append. An empty first page puts msv_all into
        // VIEW_STATE_EMPTY, a non-empty one into VIEW_STATE_CONTENT.
        if (pageIndex == 1) {
            items.clear();
            // getLists must be non-null here; it is read again below for addAll.
            if (myReportBean.getLists().isEmpty()) {
                MultiStateView multiStateView = (MultiStateView) _$_findCachedViewById(R.id.msv_all);
                multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            } else {
                MultiStateView multiStateView = (MultiStateView) _$_findCachedViewById(R.id.msv_all);
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }
            ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).finishRefresh();
            ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).setNoMoreData(false);
        }
        // With total_page 4, pages 1 to 3 end with more to load and page 4 ends with no more data.
        if (pageIndex < myReportBean.getTotal_page()) {
            ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).finishLoadMore(true);
        } else {
            ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).finishLoadMoreWithNoMoreData();
        }
        // After the page-1 clear this leaves only the new rows; later pages add to the end.
        items.addAll(myReportBean.getLists());
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_my_report);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // The adapter is null only if initView has not set it yet.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Called on a failed request. Only a page-1 failure changes msv_all, and it uses
     * VIEW_STATE_ERROR, not VIEW_STATE_EMPTY. Later pages keep the rows already shown.
     */
    @Override
    public void showToast(String str) {
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).finishRefresh(false);
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).finishLoadMore(false);
        // For example, a failed load-more to page 3 sets pageIndex back to 2, so the next
        // load-more asks for 3 again.
        if (pageIndex != 1) {
            pageIndex--;
            return;
        }
        MultiStateView multiStateView = (MultiStateView) _$_findCachedViewById(R.id.msv_all);
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    /**
     * Looks each view up once per id and caches it in a lazily created map.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
