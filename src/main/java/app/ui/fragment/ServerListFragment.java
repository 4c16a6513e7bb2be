/*
 * Shows a paged server list whose request filter comes from the "type" argument. loadData,
 * pull-to-refresh and load-more all go through requestServers, which sends the device id, the page
 * in pageNumber and a time value derived from pageType. Results arrive in showServer, which
 * replaces the list on page 1 and appends to it otherwise. Failures arrive in showToast, which
 * shows the message, ends both refresh animations and undoes the page step. pageNumber is shared
 * state: it is read when a request is sent and read again when that request's result or failure is
 * handled.
 */
package app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ServerAdapter;
import app.base.BaseFragment;
import app.http.HttpConfig;
import app.http.request.HttpRequest;
import app.image.DeviceUtils;
import app.presenter.ServerCallBack;
import app.presenter.ServerPresenter;
import app.generated.outline.support.OutlineSupport;
import app.view.ServerView;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.ServerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ServerListFragment extends BaseFragment implements ServerView {

    /**
     * Set once in onCreate from the "type" argument. Only 0, 1 and 2 map to distinct request
     * values.
     */
    public int pageType;

    public ServerPresenter presenter = new ServerPresenter(this);
    public ArrayList<ServerBean.ListDTO> serverList = new ArrayList<>();

    public HashMap viewCache;
    /**
     * 1-based page of the latest request; page 1 means the list is being replaced.
     */
    public int pageNumber = 1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle mArguments = getArguments();
        Integer num = null;
        if (mArguments != null) {
            // A missing "type" key gives 0, so num is null only when there are no arguments at
            // all.
            num = Integer.valueOf(mArguments.getInt("type", 0));
        }
        if (num != null) {
            this.pageType = num;
            super.onCreate(savedInstanceState);
        } else {
            // Without arguments the fragment throws NullPointerException before super.onCreate
            // runs, so it must always be created with an arguments bundle.
            Intrinsics.throwNpe();
            throw null;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onLazyResume() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_server;
    }

    @Override
    public void loadData() {
        // Loading always restarts at the first page.
        pageNumber = 1;
        requestServers();
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_fragment_server);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_fragment_server");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView serverListView = (RecyclerView) _$_findCachedViewById(R.id.rv_fragment_server);
        Intrinsics.checkNotNullExpressionValue(serverListView, "rv_fragment_server");
        serverListView.setAdapter(new ServerAdapter(this.serverList));
    }

    @Override
    public void initListener() {

        ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ServerListFragment fragment = ServerListFragment.this;
                // Refresh resets to page 1, so showServer clears the list before adding the new
                // page.
                fragment.pageNumber = 1;
                fragment.requestServers();
            }
        });

        ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ServerListFragment fragment = ServerListFragment.this;
                // The page is advanced before the request. If the request fails, showToast steps
                // it back, so a retry asks for the same page.
                fragment.pageNumber++;
                fragment.requestServers();
            }
        });

    }


    public final void requestServers() {
        // Tab type 0, 1, 2 maps to the request's time value 1, 2, 3; anything else falls back to 1
        int type = this.pageType != 0 ? pageType != 1 ? pageType == 2 ? 3 : 1 : 2 : 1;
        ServerPresenter presenter = this.presenter;
        String imei = DeviceUtils.getDeviceId(getActivity());
        Intrinsics.checkNotNullExpressionValue(imei, "DeviceUtils.getDeviceId(activity)");
        int pageCode = this.pageNumber;
        // Throws NullPointerException if presenter is null. The device id is also checked for null
        // before it is sent.
        Objects.requireNonNull(presenter);
        Intrinsics.checkNotNullParameter(imei, "imei");
        Context context = HttpConfig.appContext;
        // Builds a request that already carries the imei parameter, then adds pagecode and time as
        // strings. For example, page 2 of tab 1 sends pagecode=2 and time=2.
        HttpRequest request = OutlineSupport.requestWithParam("/cdcloud/game/getserver", "imei", imei);
        request.addParam("pagecode", String.valueOf(pageCode));
        request.addParam("time", String.valueOf(type));
        request.execute(new ServerCallBack(presenter));
    }


    @Override
    public void showToast(String message) {
        Intrinsics.checkNotNullParameter(message, "msg");

        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

        ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).finishRefresh(false);
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).finishLoadMore(false);

        // A failure on the first page leaves nothing to show, so the empty state is set. On a
        // later page pageNumber drops by one: a failed page 3 returns it to 2, so the next
        // load-more asks for page 3 again.
        if (this.pageNumber == 1) {
            MultiStateView multiStateView = (MultiStateView) _$_findCachedViewById(R.id.msv_all);
            Intrinsics.checkNotNullExpressionValue(multiStateView, "msv_all");
            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        } else {
            this.pageNumber--;
        }
    }


    @Override
    public void showServer(ServerBean platformBean) {
        Intrinsics.checkNotNullParameter(platformBean, "serverBean");

        // The first page replaces the list. An empty first page sets VIEW_STATE_EMPTY; otherwise
        // the state is VIEW_STATE_CONTENT.
        if (this.pageNumber == 1) {
            this.serverList.clear();

            if (platformBean.getList().isEmpty()) {
                MultiStateView multiStateView = (MultiStateView) _$_findCachedViewById(R.id.msv_all);
                Intrinsics.checkNotNullExpressionValue(multiStateView, "msv_all");
                multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            } else {
                MultiStateView multiStateView = (MultiStateView) _$_findCachedViewById(R.id.msv_all);
                Intrinsics.checkNotNullExpressionValue(multiStateView, "msv_all");
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }

            ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).finishRefresh();
            ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).setNoMoreData(false);
        }

        // The comparison with total_page decides whether load-more stays open: page 2 of 3 keeps
        // it open, and page 3 of 3 marks no more data. This also runs for page 1, so a single-page
        // result closes load-more right after the refresh.
        if (pageNumber < platformBean.getTotal_page()) {
            ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).finishLoadMore(true);
        } else {
            ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).finishLoadMoreWithNoMoreData();
        }

        // New items are appended after any page-1 clear, so the first page replaces the list and
        // later pages extend it.
        serverList.addAll(platformBean.getList());

        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_fragment_server);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_fragment_server");
        RecyclerView.Adapter recyclerViewAdapter = recyclerView.getAdapter();
        if (recyclerViewAdapter != null) {
            recyclerViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Cached view lookup by id. It returns null, and caches nothing, while the fragment has no
     * view.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
