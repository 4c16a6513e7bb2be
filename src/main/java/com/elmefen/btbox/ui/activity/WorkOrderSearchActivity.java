/*
 * Lists the current user's work orders page by page in a RecyclerView inside a SmartRefreshLayout
 * and a MultiStateView. page starts at 1; pull-to-refresh resets it to 1, and load-more raises it
 * before loadOrders sends the request with AppApplication.uid. The presenter holds this activity
 * as its WorkOrderSearchView, and showWorkOrderSearch and showToast handle a received page and a
 * failure. The adapter shares the orders list, so each result is shown by changing that list in
 * place and notifying the adapter.
 */
package com.elmefen.btbox.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WorkOrderSearchAdapter;
import app.base.BaseActivity;
import app.presenter.WorkOrderSearchCallback;
import app.presenter.WorkOrderSearchPresenter;
import app.view.WorkOrderSearchView;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elmefen.btbox.R;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.WorkOrderSearchBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class WorkOrderSearchActivity extends BaseActivity implements WorkOrderSearchView {

    public WorkOrderSearchPresenter presenter;
    /**
     * 1-based page number, sent as pagecode; a failed load-more steps it back.
     */
    public int page;
    /**
     * The same list object that is given to WorkOrderSearchAdapter; it is never replaced.
     */
    public ArrayList<WorkOrderSearchBean.ListDTO> orders;
    public HashMap viewCache;

    @Override
    public void showToast(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        ((SmartRefreshLayout) this.findViewCached(R.id.srl_all)).finishRefresh(false);
        ((SmartRefreshLayout) this.findViewCached(R.id.srl_all)).finishLoadMore(false);
        // Shows the error state (MultiStateView 1) only when the first page fails. A failed
        // load-more keeps the orders already shown and steps page back so that page is asked for again.
        if (this.page == 1) {
            MultiStateView stateView = (MultiStateView) this.findViewCached(R.id.msv_common);
            Intrinsics.checkNotNullExpressionValue(stateView, "msv_common");
            stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        } else {
            this.page = this.page - 1;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_order_search;
    }

    @Override
    public void initData() {
        // Loads page 1, the value set by the constructor.
        this.loadOrders();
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
        title.setText("处理进度查询");

        RecyclerView recyclerView = (RecyclerView) this.findViewCached(R.id.rv_common_list_layout);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_common_list_layout");

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        recyclerView = (RecyclerView) this.findViewCached(R.id.rv_common_list_layout);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_common_list_layout");
        // Handing over the list itself lets showWorkOrderSearch refresh the display with
        // notifyDataSetChanged.
        recyclerView.setAdapter(new WorkOrderSearchAdapter(this.orders));
    }

    @Override
    public void initListener() {
        ((ImageButton) this.findViewCached(R.id.iv_back))
                .setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                WorkOrderSearchActivity.this.finish();
            }
        }));

        ((SmartRefreshLayout) this.findViewCached(R.id.srl_all))
                .setOnRefreshListener((OnRefreshListener) (new OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Back to the first page; the old orders are cleared only when its response
                // arrives.
                WorkOrderSearchActivity.this.page = 1;
                WorkOrderSearchActivity.this.loadOrders();
            }
        }));

        ((SmartRefreshLayout) this.findViewCached(R.id.srl_all))
                .setOnLoadMoreListener((OnLoadMoreListener) (new OnLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout it) {
                Intrinsics.checkNotNullParameter(it, "it");
                WorkOrderSearchActivity activity = WorkOrderSearchActivity.this;

                // Raised before the request, so loadOrders asks for the next page; showToast
                // lowers it again if that request fails.
                activity.page = activity.page + 1;
                WorkOrderSearchActivity.this.loadOrders();
            }
        }));
    }

    /**
     * Sends the work order request for the current page, with AppApplication.uid and the page as
     * text, so page 3 gives pagecode "3". The reply goes to a WorkOrderSearchCallback holding the
     * presenter.
     */
    public final void loadOrders() {
        WorkOrderSearchPresenter presenter = this.presenter;
        int page = this.page;
        Objects.requireNonNull(presenter);
        Context context = app.http.HttpConfig.context;
        app.http.request.HttpRequest<app.http.request.ApiRequest> request = new app.http.request.ApiRequest("/cdcloud/workorder/my_order");
        Objects.requireNonNull(AppApplication.Companion);
        request.addParam("uid", AppApplication.uid);
        request.addParam("pagecode", String.valueOf(page));
        request.execute(new WorkOrderSearchCallback(presenter));
    }

    @Override
    public void showWorkOrderSearch(WorkOrderSearchBean workOrderSearchBean) {
        Intrinsics.checkNotNullParameter(workOrderSearchBean, "workOrderSearchBean");

        // Page 1 replaces the list. Old orders are dropped here, and this page alone picks the
        // empty or content state, which also replaces an error state left by an earlier failed
        // first page.
        if (this.page == 1) {
            this.orders.clear();
            if (workOrderSearchBean.getList().isEmpty()) {
                MultiStateView stateView = (MultiStateView) this.findViewCached(R.id.msv_common);
                Intrinsics.checkNotNullExpressionValue(stateView, "msv_common");
                stateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            } else {
                MultiStateView stateView = (MultiStateView) this.findViewCached(R.id.msv_common);
                Intrinsics.checkNotNullExpressionValue(stateView, "msv_common");
                stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }

            ((SmartRefreshLayout) this.findViewCached(R.id.srl_all)).finishRefresh();
            ((SmartRefreshLayout) this.findViewCached(R.id.srl_all)).setNoMoreData(false);
        }

        // With total_page 4, pages 1 to 3 keep load-more open and page 4 marks the end; a
        // total_page of 0 ends it at once.
        if (this.page < workOrderSearchBean.getTotal_page()) {
            ((SmartRefreshLayout) this.findViewCached(R.id.srl_all)).finishLoadMore(true);
        } else {
            ((SmartRefreshLayout) this.findViewCached(R.id.srl_all)).finishLoadMoreWithNoMoreData();
        }

        // Appends after any page 1 clear, so later pages extend the list.
        this.orders.addAll(workOrderSearchBean.getList());
        RecyclerView recyclerView = (RecyclerView) this.findViewCached(R.id.rv_common_list_layout);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_common_list_layout");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public WorkOrderSearchActivity() {
        // Built with this activity as its view before any request is sent.
        this.presenter = new WorkOrderSearchPresenter((WorkOrderSearchView) this);
        this.page = 1;
        this.orders = new ArrayList();
    }

    /**
     * Opens the screen without extras; the list always starts from page 1.
     */
    public static void start(Context context) {
        context.startActivity(new android.content.Intent(context, WorkOrderSearchActivity.class));
    }
}
