/*
 * Lists the user's voucher exchange records page by page in a RecyclerView inside a
 * SmartRefreshLayout and a MultiStateView. page holds the page being asked for: it starts at 1,
 * pull-to-refresh resets it to 1, and load-more raises it before loadRecords sends the request
 * with the current username. The presenter is built with this activity as its VoucherHistoryView,
 * and showVoucherHistory and showToast are the success and failure sides of that view. The adapter
 * is given the records list itself, so results appear when that list changes and the adapter is
 * notified.
 */
package com.elmefen.btbox.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.VoucherHistoryAdapter;
import app.base.BaseActivity;
import app.presenter.VoucherHistoryCallback;
import app.presenter.VoucherHistoryPresenter;
import app.view.VoucherHistoryView;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elmefen.btbox.R;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.VoucherHistoryBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class VoucherHistoryActivity extends BaseActivity implements VoucherHistoryView {

    public VoucherHistoryPresenter presenter;
    /**
     * 1-based page number, sent as pagecode.
     */
    public int page;
    /**
     * Shared with VoucherHistoryAdapter from initView; it is changed in place and never replaced,
     * so the adapter keeps seeing it.
     */
    public ArrayList<VoucherHistoryBean.ListsDTO> records;
    public HashMap viewCache;

    /**
     * Failure path. Records are left as they are; a page raised by load-more is put back and the
     * refresh layout is updated.
     */
    @Override
    public void showToast(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        // The guard keeps page at 1 or above: a failed first page leaves it at 1, and a failed
        // page 3 goes back to 2, so the next load-more asks for 3 again.
        if (this.page > 1) {
            this.page--;
        }
        ((SmartRefreshLayout) this.findViewCached(R.id.srl_voucher_history)).finishRefresh();
        ((SmartRefreshLayout) this.findViewCached(R.id.srl_voucher_history)).finishLoadMore(false);
    }

    @Override
    public void showVoucherHistory(VoucherHistoryBean voucherHistoryBean) {
        Intrinsics.checkNotNullParameter(voucherHistoryBean, "voucherHistoryBean");
        // Page 1 means a fresh load or a refresh. Old records are dropped only at this point, so
        // they stay on screen until the new first page arrives, and this page alone decides
        // between the empty state and the content state.
        if (this.page == 1) {
            this.records.clear();
            if (voucherHistoryBean.getLists().isEmpty()) {
                MultiStateView stateView = (MultiStateView) this.findViewCached(R.id.msv_voucher_history);
                Intrinsics.checkNotNullExpressionValue(stateView, "msv_voucher_history");
                stateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            } else {
                MultiStateView stateView = (MultiStateView) this.findViewCached(R.id.msv_voucher_history);
                Intrinsics.checkNotNullExpressionValue(stateView, "msv_voucher_history");
                stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }

            ((SmartRefreshLayout) this.findViewCached(R.id.srl_voucher_history)).finishRefresh();
            ((SmartRefreshLayout) this.findViewCached(R.id.srl_voucher_history)).setNoMoreData(false);
        }

        // Decides whether load-more stays available. With total_page 3, pages 1 and 2 leave it on
        // and page 3 marks the end; a total_page of 0 or less marks the end at once.
        if (this.page < voucherHistoryBean.getTotal_page()) {
            ((SmartRefreshLayout) this.findViewCached(R.id.srl_voucher_history)).finishLoadMore(true);
        } else {
            ((SmartRefreshLayout) this.findViewCached(R.id.srl_voucher_history)).finishLoadMoreWithNoMoreData();
        }

        // Appended after the page 1 clear, so a refresh replaces the list and later pages extend
        // it.
        this.records.addAll(voucherHistoryBean.getLists());
        RecyclerView recyclerView = (RecyclerView) this.findViewCached(R.id.rv_voucher_history);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_voucher_history");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voucher_history;
    }

    @Override
    public void initData() {
        // Asks for page 1, the value set by the constructor.
        this.loadRecords();
    }

    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void initView() {
        TextView title = (TextView) this.findViewCached(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(title, "tv_title");
        title.setText("兑换记录");
        RecyclerView recyclerView = (RecyclerView) this.findViewCached(R.id.rv_voucher_history);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_voucher_history");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView = (RecyclerView) this.findViewCached(R.id.rv_voucher_history);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_voucher_history");
        // Passing the list itself lets showVoucherHistory update the display with
        // notifyDataSetChanged alone.
        recyclerView.setAdapter(new VoucherHistoryAdapter(this.records));
    }

    @Override
    public void initListener() {
        ((ImageButton) this.findViewCached(R.id.iv_back)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                VoucherHistoryActivity.this.finish();
            }
        }));
        ((SmartRefreshLayout) this.findViewCached(R.id.srl_voucher_history))
                .setOnRefreshListener((OnRefreshListener) (new OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Back to the first page, so the response clears the old records.
                VoucherHistoryActivity.this.page = 1;
                VoucherHistoryActivity.this.loadRecords();
            }
        }));
        ((SmartRefreshLayout) this.findViewCached(R.id.srl_voucher_history)).
                setOnLoadMoreListener((OnLoadMoreListener) (new OnLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Raised before the request; showToast steps it back if the request fails.
                VoucherHistoryActivity.this.page++;
                VoucherHistoryActivity.this.loadRecords();
            }
        }));
    }

    /**
     * Sends the voucher record request for the current page, with AppApplication.username and the
     * page as text, so page 2 gives pagecode "2". The reply goes to a VoucherHistoryCallback
     * holding the presenter.
     */
    public final void loadRecords() {
        VoucherHistoryPresenter presenter = this.presenter;
        Objects.requireNonNull(AppApplication.Companion);
        String username = AppApplication.username;
        int page = this.page;
        Objects.requireNonNull(presenter);
        Intrinsics.checkNotNullParameter(username, "username");
        Context context = app.http.HttpConfig.context;
        app.http.request.HttpRequest request = new app.http.request.ApiRequest("/cdcloud/pay/djq_remain");
        request.addParam("username", username);
        request.addParam("pagecode", String.valueOf(page));
        request.execute(new VoucherHistoryCallback(presenter));
    }

    public VoucherHistoryActivity() {
        // The presenter keeps this activity as its view, so it is built here with the activity
        // itself.
        this.presenter = new VoucherHistoryPresenter((VoucherHistoryView) this);
        this.page = 1;
        this.records = new ArrayList();
    }
}
