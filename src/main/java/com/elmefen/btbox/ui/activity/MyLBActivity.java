/*
 * Lists the signed-in user's gift packs from myGift, one page at a time. pageIndex is the page
 * being requested, starting at 1: pull-to-refresh sets it back to 1 and load-more increments it,
 * then requestPage sends it as pagecode with the user id. showLb clears or appends to items, the
 * list MyLbAdapter was built on in initView, and notifies the adapter. showToast ends the refresh
 * and load-more states and steps a failed later page back.
 */
package com.elmefen.btbox.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MyLbAdapter;
import app.base.BaseActivity;
import app.presenter.MyLbCallback;
import app.presenter.MyLbPresenter;
import app.view.MyLbView;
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
import com.elmefen.btbox.bean.MyLbBean;

import java.util.ArrayList;
import java.util.HashMap;

public final class MyLBActivity extends BaseActivity implements MyLbView {
    public HashMap _$_findViewCache;
    /**
     * Filled in place by showLb and never replaced, because the adapter set in initView was built
     * on this list object.
     */
    public ArrayList<MyLbBean.ListsDTO> items = new ArrayList<>();
    /**
     * One presenter serves every page request.
     */
    public MyLbPresenter presenter = new MyLbPresenter(this);
    public int pageIndex = 1;

    /**
     * Reads pageIndex when called, so the refresh and load-more listeners set it first.
     */
    public final void requestPage() {
        MyLbPresenter myLbPresenter = this.presenter;
        int i = this.pageIndex;
        String userId = AppApplication.userId;
        // Value not used here
        Context context = HttpConfig.context;
        HttpRequest request = OutlineSupport.requestWithParam("/cdcloud/mycenter/myGift", "uid", userId);
        request.addParam("pagecode", String.valueOf(i));
        MyLbCallback myLbCallback = new MyLbCallback(myLbPresenter);
        request.execute(myLbCallback);
    }

    @Override
    public void showLb(MyLbBean myLbBean) {
        // Page 1 replaces the list, and later pages append to it. An empty first page puts msv_all
        // into VIEW_STATE_EMPTY, a non-empty one into VIEW_STATE_CONTENT.
        if (pageIndex == 1) {
            items.clear();
            if (myLbBean.getLists().isEmpty()) {
                MultiStateView multiStateView = (MultiStateView) _$_findCachedViewById(R.id.msv_all);
                multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            } else {
                MultiStateView multiStateView = (MultiStateView) _$_findCachedViewById(R.id.msv_all);
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }
            ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).finishRefresh();
            ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).setNoMoreData(false);
        }
        // Footer state comes from total_page: with 3 pages, page 2 ends with more to load and page
        // 3 ends with no more data. A total_page of 0 on page 1 also ends with no more data.
        if (pageIndex < myLbBean.getTotal_page()) {
            ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).finishLoadMore(true);
        } else {
            ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).finishLoadMoreWithNoMoreData();
        }
        // On page 1 the clear above leaves only the new rows; later pages add to the end.
        items.addAll(myLbBean.getLists());
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_my_lb);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Called on a failed request. On page 1 this shows VIEW_STATE_EMPTY, the same as an empty list.
     * Later pages keep the rows already shown.
     */
    @Override
    public void showToast(String str) {
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).finishRefresh(false);
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).finishLoadMore(false);
        // A failed later page undoes the increment, so after a load-more from 2 to 3 fails, the
        // next load-more asks for page 3 again.
        if (pageIndex != 1) {
            pageIndex--;
            return;
        }
        MultiStateView multiStateView = (MultiStateView) _$_findCachedViewById(R.id.msv_all);
        multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_l_b;
    }

    @Override
    public void initData() {
        // The first load uses pageIndex 1, its field default.
        requestPage();
    }

    @Override
    public void initView() {
        TextView textView = (TextView) _$_findCachedViewById(R.id.tv_title);
        textView.setText("我的礼包");
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_my_lb);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecyclerView giftListView = (RecyclerView) _$_findCachedViewById(R.id.rv_my_lb);
        giftListView.setAdapter(new MyLbAdapter(items));
    }

    @Override
    public void initListener() {
        ((ImageButton) _$_findCachedViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                MyLBActivity.this.finish();
            }
        });
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes showLb clear items and reset the no-more-data state.
                MyLBActivity.this.pageIndex = 1;
                MyLBActivity.this.requestPage();
            }
        });
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout refreshLayout) {
                MyLBActivity.this.pageIndex++;
                MyLBActivity.this.requestPage();
            }
        });
    }

    /**
     * Same per-id view cache as the other activities; null lookups are retried on each call.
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
