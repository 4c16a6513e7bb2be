/*
 * Shows the signed-in user's invite income as a paged list with pull-to-refresh and load-more.
 * Each load posts uid and the current pageNo to the income endpoint. It passes a callback that
 * wraps the presenter, and the presenter was built with this activity as its InviteDetailView.
 * showInviteDetail takes a returned page: it replaces inviteLists when pageNo is 1 and appends
 * otherwise, then tells the refresh layout whether more pages exist. showToast undoes a page step
 * and stops both indicators as unsuccessful.
 */
package com.elmefen.btbox.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.InviteDetailAdapter;
import app.base.BaseActivity;
import app.presenter.InviteDetailCallback;
import app.presenter.InviteDetailPresenter;
import app.view.InviteDetailView;
import app.http.HttpConfig;
import app.http.request.HttpRequest;
import app.http.request.ApiRequest;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elmefen.btbox.R;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.InviteDetailBean;

import java.util.ArrayList;
import java.util.HashMap;

public final class InviteDetailActivity extends BaseActivity implements InviteDetailView {

    /**
     * Filled lazily by findCachedViewById and keyed by the boxed view id.
     */
    public HashMap viewCache;
    public InviteDetailPresenter presenter = new InviteDetailPresenter(this);
    /**
     * Starts at 1. Refresh resets it to 1 and load-more increments it before each request, so it
     * names the page just requested; a failed load-more steps it back.
     */
    public int pageNo = 1;
    /**
     * Backing list handed to the adapter in initView; afterwards it is only cleared or appended
     * to, never reassigned.
     */
    public ArrayList<InviteDetailBean.ListsDTO> inviteLists = new ArrayList<>();

    @Override
    public void initView() {
        TextView title = (TextView) findCachedViewById(R.id.tv_title);
        title.setText("邀请收益明细");
        RecyclerView list = (RecyclerView) findCachedViewById(R.id.rv_invite_detail);
        // Vertical and not reversed, so rows show in the order pages append them.
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecyclerView adapterList = (RecyclerView) findCachedViewById(R.id.rv_invite_detail);
        adapterList.setAdapter(new InviteDetailAdapter(inviteLists));
    }

    @Override
    public void initListener() {
        ((ImageButton) findCachedViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                InviteDetailActivity.this.finish();
            }
        });

        // the refresh listener is assigned to the layout's field directly
        ((SmartRefreshLayout) findCachedViewById(R.id.srl_all)).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout it) {
                InviteDetailActivity activity = InviteDetailActivity.this;
                // Back to the first page so showInviteDetail clears the list instead of appending
                // to it.
                activity.pageNo = 1;
                activity.loadInviteIncome();
            }
        });

        ((SmartRefreshLayout) findCachedViewById(R.id.srl_all)).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout it) {
                InviteDetailActivity activity = InviteDetailActivity.this;
                // Incremented before the request, so the request and the later response both see
                // the new page number.
                activity.pageNo++;
                activity.loadInviteIncome();
            }
        });
    }

    @Override
    public void initData() {
        // First load uses the initial pageNo of 1.
        loadInviteIncome();
    }

    public final void loadInviteIncome() {
        InviteDetailPresenter presenter = this.presenter;
        String uid = AppApplication.userId;
        // Read once here, so the request carries the page number as it stands now; after two
        // load-mores it sends pagecode 3.
        int pageNo = this.pageNo;
        Context context = HttpConfig.context;
        HttpRequest<ApiRequest> request = new ApiRequest("/cdcloud/invited/income");
        request.params("uid", uid);
        request.params("pagecode", String.valueOf(pageNo));
        // The callback is given this activity's presenter.
        request.execute(new InviteDetailCallback(presenter));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_detail;
    }

    @Override
    public void showInviteDetail(InviteDetailBean inviteDetailBean) {
        // Page 1 means a first load or a refresh: drop old rows, end the refresh spinner and
        // re-enable load-more that an earlier last page may have switched off.
        if (pageNo == 1) {
            inviteLists.clear();
            ((SmartRefreshLayout) findCachedViewById(R.id.srl_all)).finishRefresh();
            ((SmartRefreshLayout) findCachedViewById(R.id.srl_all)).setNoMoreData(false);
        }
        // With total_page 3, pages 1 and 2 finish load-more normally, while page 3 marks no more
        // data so load-more stops firing.
        if (pageNo < inviteDetailBean.getTotal_page()) {
            ((SmartRefreshLayout) findCachedViewById(R.id.srl_all)).finishLoadMore(true);
        } else {
            ((SmartRefreshLayout) findCachedViewById(R.id.srl_all)).finishLoadMoreWithNoMoreData();
        }
        // Comes after the clear above, so page 1 replaces the rows and later pages extend them.
        inviteLists.addAll(inviteDetailBean.getLists());
        RecyclerView list = (RecyclerView) findCachedViewById(R.id.rv_invite_detail);
        RecyclerView.Adapter adapter = list.getAdapter();
        if (adapter != null) {
            // Needed because the list was changed in place behind the adapter.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showToast(String msg) {
        // Undo the load-more increment: pageNo 3 drops to 2, so the next load-more asks for page 3
        // again; page 1 is never taken below 1.
        if (pageNo > 1) {
            pageNo--;
        }
        ((SmartRefreshLayout) findCachedViewById(R.id.srl_all)).finishRefresh(false);
        ((SmartRefreshLayout) findCachedViewById(R.id.srl_all)).finishLoadMore(false);
    }

    // looks views up once and keeps them by id
    public View findCachedViewById(int id) {
        // The map is created on first use.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // On a miss the result of findViewById is stored; a null result is stored too, so that id
        // is looked up again next time.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
