/*
 * Pages a per-user history list into a RecyclerView. loadHistory maps the tab type to a status
 * filter and sends uid, status and pagecode to the history endpoint, with an OlgHistoryCallback
 * for the presenter that was built with this fragment as its view. Replies come back through
 * showOlgHistory, which replaces or appends to records and settles the load-more state, or through
 * showToast, which rolls the page back. pageIndex is shared by every trigger and every reply, and
 * each trigger other than load-more resets it to 1 first.
 */
package app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OlgHistoryAdapter;
import app.base.BaseFragment;
import app.presenter.OlgHistoryCallback;
import app.presenter.OlgHistoryPresenter;
import app.view.OlgHistoryView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elmefen.btbox.R;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.EventLoginMsg;
import com.elmefen.btbox.bean.EventLogoutMsg;
import com.elmefen.btbox.bean.OlgHistoryBean;

import java.util.ArrayList;
import java.util.HashMap;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.generated.outline.support.OutlineSupport;

/**
 * Shows a paged history list for one tab, picked by the "type" argument. There is no
 * pull-to-refresh here, only load-more. A load happens when the tab becomes visible, on onResume, and on
 * a login event.
 */
public final class OlgHistoryFragment extends BaseFragment implements OlgHistoryView {
    /**
     * Stays -1 until onCreate reads the "type" argument; a missing key gives 0.
     */
    public int type;
    public int pageIndex;
    public OlgHistoryPresenter presenter;
    /**
     * The same list instance is given to OlgHistoryAdapter in initView and changed in place,
     * followed by notifyDataSetChanged.
     */
    public ArrayList<OlgHistoryBean.ListDTO> records;
    public HashMap _$_findViewCache;

    public OlgHistoryFragment() {
        this.presenter = new OlgHistoryPresenter(this);
        this.records = new ArrayList<>();
        type = -1;
        this.pageIndex = 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        pageIndex = 1;
        loadHistory();
    }

    @Override
    public void showOlgHistory(OlgHistoryBean olgHistoryBean) {
        String str = "olgHistoryBean";
        Intrinsics.checkNotNullParameter(olgHistoryBean, str);
        int i = R.id.rv_make_money_olg_history_list;
        // A reply that arrives after the view is gone is dropped without touching records or
        // pageIndex.
        if (((RecyclerView) _$_findCachedViewById(i)) == null) {
            return;
        }
        // Page 1 replaces the list and re-enables load-more after an earlier no-more-data state.
        if (pageIndex == 1) {
            records.clear();
            ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).setNoMoreData(false);
        }
        if (!TextUtils.isEmpty(olgHistoryBean.getTotal_page())) {
            // total_page is a string. With "3", pages 1 and 2 leave load-more open and page 3
            // closes it. An empty value closes it at once, and a non-numeric one throws
            // NumberFormatException.
            if (pageIndex < Integer.parseInt(olgHistoryBean.getTotal_page())) {
                ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).finishLoadMore(true);
            } else {
                ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).finishLoadMoreWithNoMoreData();
            }
        } else {
            ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).finishLoadMoreWithNoMoreData();
        }
        records.addAll(olgHistoryBean.getList());
        RecyclerView rv_make_money_olg_history_list = (RecyclerView) _$_findCachedViewById(i);
        Intrinsics.checkNotNullExpressionValue(rv_make_money_olg_history_list, "rv_make_money_olg_history_list");
        RecyclerView.Adapter adapter = rv_make_money_olg_history_list.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Creates the cache map on first use; a null root view returns null without caching anything.
     */
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Null arguments end in Intrinsics.throwNpe, so this fragment must be created with a
        // Bundle; EventBus registration happens only after super.onCreate runs on the non-null
        // path.
        Integer num;
        Bundle args = getArguments();
        if (args != null) {
            num = args.getInt("type", 0);
        } else {
            num = null;
        }
        if (num != null) {
            type = ((Number) num).intValue();
            super.onCreate(bundle);
            // Paired with the unregister in onDestroy, so login and logout events reach this
            // fragment for its whole lifetime.
            EventBus.getDefault().register(this);
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Reloads from page 1, which replaces the list.
            pageIndex = 1;
            loadHistory();
        }
    }

    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_make_money_olg_history_list;
    }

    @Override
    public void initView() {
        RecyclerView rv_make_money_olg_history_list = (RecyclerView) _$_findCachedViewById(R.id.rv_make_money_olg_history_list);
        Intrinsics.checkNotNullExpressionValue(rv_make_money_olg_history_list, "rv_make_money_olg_history_list");
        rv_make_money_olg_history_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView historyList = (RecyclerView) _$_findCachedViewById(R.id.rv_make_money_olg_history_list);
        Intrinsics.checkNotNullExpressionValue(historyList, "rv_make_money_olg_history_list");
        historyList.setAdapter(new OlgHistoryAdapter(records));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (_$_findViewCache != null) {
            // Drops views from the destroyed layout so that lookups after a rebuild resolve
            // against the new one.
            _$_findViewCache.clear();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initListener() {
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout it) {
                OlgHistoryFragment fragment = OlgHistoryFragment.this;
                // The page is advanced before the request; showToast steps it back if that request
                // fails.
                fragment.pageIndex++;
                fragment.loadHistory();
            }
        });
    }

    @Override
    public void loadData() {
    }

    @Subscribe
    public final void onLoginEvent(EventLoginMsg eventLoginMsg) {
        Intrinsics.checkNotNullParameter(eventLoginMsg, "eventLoginMsg");
        pageIndex = 1;
        loadHistory();
    }

    @Subscribe
    public final void onLogoutEvent(EventLogoutMsg eventLogoutMsg) {
        Intrinsics.checkNotNullParameter(eventLogoutMsg, "eventLogoutMsg");
        // Logout empties records even without a view; the adapter is only notified when the list
        // view exists.
        records.clear();
        RecyclerView rv_make_money_olg_history_list = (RecyclerView) _$_findCachedViewById(R.id.rv_make_money_olg_history_list);
        if (rv_make_money_olg_history_list == null) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(rv_make_money_olg_history_list, "rv_make_money_olg_history_list");
        RecyclerView.Adapter adapter = rv_make_money_olg_history_list.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void loadHistory() {
        // Maps the tab type to the server's status filter
        int i = type;
        // Tab 0 and any unlisted value, including the initial -1, send an empty status; tab 1
        // sends "-1", tab 2 sends "1" and tab 3 sends "2".
        String type = "";
        if (i != 0) {
            if (i == 1) {
                type = "-1";
            } else if (i == 2) {
                type = "1";
            } else if (i == 3) {
                type = "2";
            }
        }
        OlgHistoryPresenter presenter = this.presenter;
        // A null userId makes the check below throw before any request is built.
        String uid = AppApplication.userId;
        int pageIndex = this.pageIndex;
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(type, "type");
        Context context = app.http.HttpConfig.context;
        // pagecode carries the 1-based pageIndex; e.g. the third load-more after a reset sends
        // "4".
        app.http.request.HttpRequest request = OutlineSupport.requestWithParams("/cdcloud/luck/my_luck_list", "uid", uid, "status", type);
        request.addParam("pagecode", String.valueOf(pageIndex));
        request.execute(new OlgHistoryCallback(presenter));
    }

    @Override
    public void showToast(String str) {
        // msg is only null-checked. A failed load leaves the list as it was, ends the load-more
        // and steps pageIndex back so the same page is requested again.
        Intrinsics.checkNotNullParameter(str, "msg");
        // A failed first load leaves pageIndex at 1, because it is never stepped below 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        SmartRefreshLayout srl = (SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all);
        // The layout is null-checked because the failure may arrive after the view is gone.
        if (srl != null) {
            srl.finishLoadMore(false);
        }
    }
}
