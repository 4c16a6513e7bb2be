/*
 * Shows a paged list from the "/cdcloud/Information/news" endpoint with pull-to-refresh and
 * load-more. pageIndex is the shared state. Refresh sets it to 1, load-more adds one, and loadPage
 * sends it as "pagecode" through a MyFlOfficialCallback built on the presenter. showFlOfficial
 * rebuilds items on page 1 and appends on later pages. showToast shows no message: it only ends
 * the refresh or load animations and then either shows the error state or steps the page back.
 */
package app.ui.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MyFlOfficialAdapter;
import app.base.BaseFragment;
import app.presenter.MyFlOfficialCallback;
import app.presenter.MyFlOfficialPresenter;
import app.view.MyFlOfficialView;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.MyFlOfficialBean;

import java.util.ArrayList;
import java.util.HashMap;

public final class OfficialListFragment extends BaseFragment implements MyFlOfficialView {
    /**
     * Maps a view id to the View found for it. findCachedView creates it lazily, and it is cleared
     * with the view hierarchy.
     */
    public HashMap viewCache;
    public MyFlOfficialPresenter presenter = new MyFlOfficialPresenter(this);
    /**
     * The adapter gets this same list object in initView, so changing it and then notifying the
     * adapter redraws the rows.
     */
    public ArrayList<MyFlOfficialBean.ListsDTO> items = new ArrayList<>();
    /**
     * Page number starting at 1 that goes into each request. Refresh resets it, load-more
     * increments it first, and a failed load-more decrements it.
     */
    public int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_fl_official;
    }

    @Override
    public void loadData() {
        loadPage();
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rv_my_fl_official);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView recyclerViewForAdapter = (RecyclerView) findCachedView(R.id.rv_my_fl_official);
        // This is the same RecyclerView as the one above, returned from the cache.
        recyclerViewForAdapter.setAdapter(new MyFlOfficialAdapter(this.items));
    }

    @Override
    public void initListener() {
        ((SmartRefreshLayout) findCachedView(R.id.srl_all)).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout it) {
                OfficialListFragment fragment = OfficialListFragment.this;
                // Going back to page 1 makes showFlOfficial clear items and set the multi-state
                // view again.
                fragment.pageIndex = 1;
                fragment.loadPage();
            }
        });
        ((SmartRefreshLayout) findCachedView(R.id.srl_all)).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout it) {
                OfficialListFragment fragment = OfficialListFragment.this;
                // The increment comes before the request. A failure reply undoes it in showToast,
                // so the same page is asked for again.
                fragment.pageIndex++;
                fragment.loadPage();
            }
        });
    }

    public final void loadPage() {
        MyFlOfficialPresenter myFlOfficialPresenter = this.presenter;
        int pageCode = this.pageIndex;
        Context context = app.http.HttpConfig.context;
        app.http.request.HttpRequest<app.http.request.ApiRequest> request = new app.http.request.ApiRequest("/cdcloud/Information/news");
        // pageIndex is read once when the request is built, so changing it later does not affect a
        // request already sent.
        request.addParam("pagecode", String.valueOf(pageCode));
        request.execute(new MyFlOfficialCallback(myFlOfficialPresenter));
    }

    @Override // app.view.MyFlOfficialView
    public void showToast(String str) {
        ((SmartRefreshLayout) findCachedView(R.id.srl_all)).finishRefresh(false);
        ((SmartRefreshLayout) findCachedView(R.id.srl_all)).finishLoadMore(false);
        // On page 1 there are no earlier rows to fall back on, so the error state replaces the
        // list.
        if (this.pageIndex == 1) {
            MultiStateView multiStateView = (MultiStateView) findCachedView(R.id.msv_all);
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        } else {
            // Rolls back the increment from load-more. For example, a failed page 3 leaves
            // pageIndex at 2, and the next load-more requests 3 again.
            this.pageIndex--;
        }
    }

    @Override // app.view.MyFlOfficialView
    public void showFlOfficial(MyFlOfficialBean myFlOfficialBean) {
        // Page 1 drops the old rows. setNoMoreData(false) turns load-more back on in case an
        // earlier page had reached the end.
        if (this.pageIndex == 1) {
            this.items.clear();
            if (myFlOfficialBean.getLists().isEmpty()) {
                MultiStateView multiStateView = (MultiStateView) findCachedView(R.id.msv_all);
                multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            } else {
                MultiStateView multiStateView = (MultiStateView) findCachedView(R.id.msv_all);
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }
            ((SmartRefreshLayout) findCachedView(R.id.srl_all)).finishRefresh();
            ((SmartRefreshLayout) findCachedView(R.id.srl_all)).setNoMoreData(false);
        }
        // With total_page 3, pages 1 and 2 take the finishLoadMore(true) branch and page 3 the
        // finishLoadMoreWithNoMoreData() branch. With total_page 0, page 1 already takes it.
        if (this.pageIndex < myFlOfficialBean.getTotal_page()) {
            ((SmartRefreshLayout) findCachedView(R.id.srl_all)).finishLoadMore(true);
        } else {
            ((SmartRefreshLayout) findCachedView(R.id.srl_all)).finishLoadMoreWithNoMoreData();
        }
        // Appends after the page-1 clear, so page 1 replaces the list and later pages extend it.
        // For example, 20 rows plus a 20-row page 2 gives 40.
        this.items.addAll(myFlOfficialBean.getLists());
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rv_my_fl_official);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the cache because its views belong to the hierarchy being destroyed, so a
        // recreated view gets fresh lookups.
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // app.base.BaseFragment
    public void clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Looks up views under the fragment's root view and caches them by id.
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View root = getView();
            if (root == null) {
                // Until getView() is set, callers get null and nothing is cached.
                return null;
            }
            // An id missing from the layout gives null, and that null is stored. Because a null
            // entry counts as a miss, the lookup runs again next time.
            view = root.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
