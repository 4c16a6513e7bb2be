/*
 * Shows the current user's rebate applications as a single unpaged list with pull-to-refresh.
 * loadRebateApplies sends the username, and the RebateApplyView methods handle the outcome.
 * showRebateApplies replaces the rows and switches the MultiStateView between content and empty.
 * showToast ends the refresh and shows the empty state. The rebateApplies list is shared with the
 * adapter set in initView, so it is changed in place. Loads start from onResume, from becoming
 * visible and from a refresh pull, and load-more is switched off.
 */
package app.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.RebateApplyAdapter;
import app.base.BaseFragment;
import app.presenter.RebateApplyListCallBack;
import app.presenter.RebateApplyPresenter;
import app.view.RebateApplyView;

import common.util.ActivityUtils;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elmefen.btbox.R;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.RebateApplyBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class RebateApplyFragment extends BaseFragment implements RebateApplyView {
    public static final int PAGE_START = 0;
    /**
     * Built with this fragment as its view and wrapped in a new RebateApplyListCallBack for each
     * request.
     */
    public RebateApplyPresenter presenter = new RebateApplyPresenter(this);
    /**
     * The adapter holds this exact list object, so it is only ever cleared and refilled, never
     * replaced.
     */
    public ArrayList<RebateApplyBean> rebateApplies = new ArrayList<RebateApplyBean>();
    /**
     * Raw map from an Integer view id to the View found for it.
     */
    public HashMap viewCache;

    /*根据id查找并缓存view*/
    public View findCachedViewById(int i) {
        // The cache is cleared in onDestroyView and onLazyResume. Nothing is cached while getView()
        // is null, and null is returned.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View findViewById = (View) this.viewCache.get(Integer.valueOf(i));
        if (findViewById == null) {
            View view = getView();
            if (view == null) {
                return null;
            }
            findViewById = view.findViewById(i);
            viewCache.put(Integer.valueOf(i), findViewById);
        }
        return findViewById;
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
    public void showToast(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Without a view, the lookups below would return null and the calls on them would throw,
        // so a reply that arrives late is dropped.
        if (getView() == null) {
            return;
        }
        ((SmartRefreshLayout) findCachedViewById(R.id.srl_all)).finishRefresh();
        MultiStateView multiStateView = (MultiStateView) findCachedViewById(R.id.msv_common);
        Intrinsics.checkNotNullExpressionValue(multiStateView, "msv_common");
        // A failed request shows the same VIEW_STATE_EMPTY that is used for an empty list.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
    }

    @Override
    public void onLazyResume() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onResume() {
        // Loads happen on onResume, on becoming visible in setUserVisibleHint and on refresh, so
        // one screen may load more than once. Each reply replaces the list, so rows never repeat.
        super.onResume();
        loadRebateApplies();
    }


    //获取返利申请
    public final void loadRebateApplies() {
        RebateApplyPresenter presenter = this.presenter;
        // The request is keyed only by the static username, which must not be null.
        String username = AppApplication.username;
        Objects.requireNonNull(presenter);
        Intrinsics.checkNotNullParameter(username, "username");
        // The request carries a single parameter, username, and no page number.
        ActivityUtils.createSimpleRequest("/cdcloud/gm/checkFanli", "username", username).execute(new RebateApplyListCallBack(presenter));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rebate_apply;
    }

    /**
     * Empty because loading is driven by onResume, by visibility and by refresh instead.
     */
    @Override
    public void loadData() {
    }

    @Override
    public void initView() {
        RecyclerView view = (RecyclerView) findCachedViewById(R.id.rv_common_list_layout);
        Intrinsics.checkNotNullExpressionValue(view, "rv_common_list_layout");
        view.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView rebateListView = (RecyclerView) findCachedViewById(R.id.rv_common_list_layout);
        Intrinsics.checkNotNullExpressionValue(rebateListView, "rv_common_list_layout");
        // The adapter receives the rebateApplies list itself. Load-more is turned off next,
        // because each reply holds the whole list.
        rebateListView.setAdapter(new RebateApplyAdapter(rebateApplies));

        ((SmartRefreshLayout) findCachedViewById(R.id.srl_all)).setEnableLoadMore(false);

    }

    @Override
    public void showRebateApplies(List<? extends RebateApplyBean> rebateApplyBeen) {
        Intrinsics.checkNotNullParameter(rebateApplyBeen, "rebateApplyBeen");
        // Uses the same guard as showToast: a reply that arrives with no view does nothing.
        if (getView() == null) {
            return;
        }
        MultiStateView multiStateView;
        // An empty list shows VIEW_STATE_EMPTY. Any other list shows VIEW_STATE_CONTENT.
        if (rebateApplyBeen.isEmpty()) {
            multiStateView = (MultiStateView) findCachedViewById(R.id.msv_common);
            Intrinsics.checkNotNullExpressionValue(multiStateView, "msv_common");
            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        } else {
            multiStateView = (MultiStateView) findCachedViewById(R.id.msv_common);
            Intrinsics.checkNotNullExpressionValue(multiStateView, "msv_common");
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
        ((SmartRefreshLayout) findCachedViewById(R.id.srl_all)).finishRefresh();
        // Replaced in place: with 5 rows shown and a reply of 3, the list ends with those 3 rows,
        // and the adapter keeps the same object.
        rebateApplies.clear();
        rebateApplies.addAll(rebateApplyBeen);
        RecyclerView view = (RecyclerView) findCachedViewById(R.id.rv_common_list_layout);
        Intrinsics.checkNotNullExpressionValue(view, "rv_common_list_layout");
        RecyclerView.Adapter adapter = view.getAdapter();
        if (adapter != null) {
            // Null only if initView has not set it yet.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming hidden loads nothing.
        if (isVisibleToUser) {
            loadRebateApplies();
        }
    }

    @Override
    public void initListener() {
        ((SmartRefreshLayout) findCachedViewById(R.id.srl_all)).setOnRefreshListener((new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // A pull reloads the full list, and finishRefresh in showRebateApplies or
                // showToast ends the refresh animation.
                loadRebateApplies();
            }
        }));
    }
}
