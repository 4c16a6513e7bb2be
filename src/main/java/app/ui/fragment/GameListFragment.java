/*
 * Shows a paged list from the "/cdcloud/Information/activitys" endpoint with pull-to-refresh and
 * load-more. pageIndex is the shared state. Refresh sets it to 1, load-more adds one, and loadPage
 * sends it as "pagecode" through a MyFlGameCallback built on the presenter. Results come back
 * through showFlGame, which replaces items for page 1 and appends for later pages, or through
 * showToast, which shows an error state or rolls the page back. Every view lookup goes through
 * findCachedView, whose cache is emptied when the view is destroyed.
 */
package app.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MyFlGameAdapter;
import app.base.BaseFragment;
import app.presenter.MyFlGameCallback;
import app.presenter.MyFlGamePresenter;
import app.view.MyFlGameView;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.MyFlGameBean;

import java.util.ArrayList;
import java.util.HashMap;

public final class GameListFragment extends BaseFragment implements MyFlGameView {
    /**
     * Maps a view id to the View found for it. findCachedView creates it on first use, and it is
     * cleared with the view hierarchy.
     */
    public HashMap viewCache;
    public MyFlGamePresenter presenter = new MyFlGamePresenter(this);
    /**
     * The same list object is given to the adapter in initView, so changing it and then calling
     * notifyDataSetChanged updates the screen.
     */
    public ArrayList<MyFlGameBean.ListsDTO> items = new ArrayList<>();
    /**
     * Page number starting at 1 that goes into each request. It is changed before the request, and
     * showToast undoes a load-more step on failure.
     */
    public int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_fl_game;
    }

    @Override
    public void loadData() {
        loadPage();
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rv_my_fl_game);
        // The layout manager and the adapter are set on the same RecyclerView. The second lookup
        // returns the cached view.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView gameListView = (RecyclerView) findCachedView(R.id.rv_my_fl_game);
        gameListView.setAdapter(new MyFlGameAdapter(this.items));
    }

    @Override
    public void initListener() {
        ((SmartRefreshLayout) findCachedView(R.id.srl_all)).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout it) {
                GameListFragment fragment = GameListFragment.this;
                // Resetting to 1 makes showFlGame clear items and choose the empty or content
                // state again.
                fragment.pageIndex = 1;
                fragment.loadPage();
            }
        });
        ((SmartRefreshLayout) findCachedView(R.id.srl_all)).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout it) {
                GameListFragment fragment = GameListFragment.this;
                // Moves to the next page before the request. If that request fails, showToast puts
                // the number back.
                fragment.pageIndex++;
                fragment.loadPage();
            }
        });
    }

    public final void loadPage() {
        MyFlGamePresenter myFlGamePresenter = this.presenter;
        int pageCode = this.pageIndex;
        Context context = app.http.HttpConfig.context;
        app.http.request.HttpRequest<app.http.request.ApiRequest> request = new app.http.request.ApiRequest("/cdcloud/Information/activitys");
        // The page number is read into pageCode when the request is built, so later changes to
        // pageIndex do not alter a request already made.
        request.addParam("pagecode", String.valueOf(pageCode));
        request.execute(new MyFlGameCallback(myFlGamePresenter));
    }

    @Override // app.view.MyFlGameView
    public void showToast(String str) {
        // The message shows for failures on any page.
        Toast.makeText(getContext(), str, Toast.LENGTH_SHORT).show();
        ((SmartRefreshLayout) findCachedView(R.id.srl_all)).finishRefresh(false);
        ((SmartRefreshLayout) findCachedView(R.id.srl_all)).finishLoadMore(false);
        // On page 1 there are no earlier rows to keep showing, so the whole list switches to the
        // error state. Later pages keep the rows already loaded.
        if (this.pageIndex == 1) {
            MultiStateView multiStateView = (MultiStateView) findCachedView(R.id.msv_all);
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        } else {
            // The failed page is asked for again on the next load more.
            this.pageIndex--;
        }
    }

    @Override // app.view.MyFlGameView
    public void showFlGame(MyFlGameBean myFlGameBean) {
        // Page 1 comes from a first load or a refresh, so the old rows are dropped.
        // setNoMoreData(false) turns load-more back on after an earlier last page.
        if (this.pageIndex == 1) {
            this.items.clear();
            if (myFlGameBean.getLists().isEmpty()) {
                MultiStateView multiStateView = (MultiStateView) findCachedView(R.id.msv_all);
                multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            } else {
                MultiStateView multiStateView = (MultiStateView) findCachedView(R.id.msv_all);
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }
            ((SmartRefreshLayout) findCachedView(R.id.srl_all)).finishRefresh();
            ((SmartRefreshLayout) findCachedView(R.id.srl_all)).setNoMoreData(false);
        }
        // Compares the page just shown with total_page. For example, page 2 of 2 takes the
        // finishLoadMoreWithNoMoreData() branch.
        if (this.pageIndex < myFlGameBean.getTotal_page()) {
            ((SmartRefreshLayout) findCachedView(R.id.srl_all)).finishLoadMore(true);
        } else {
            ((SmartRefreshLayout) findCachedView(R.id.srl_all)).finishLoadMoreWithNoMoreData();
        }
        // Runs for every page after the page-1 clear, so page 1 replaces the list and later pages
        // extend it. For example, 10 rows followed by a 10-row page 2 gives 20.
        this.items.addAll(myFlGameBean.getLists());
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rv_my_fl_game);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the hierarchy being destroyed, so clearing the cache makes a
        // new view be looked up fresh.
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
            View rootView = getView();
            if (rootView == null) {
                // Returns null without caching while getView() is null.
                return null;
            }
            // findViewById returns null for an id missing from the layout. That null is stored,
            // but because a null entry counts as a miss, the lookup is tried again on the next
            // call.
            view = rootView.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
