/*
 * Pages the user's vouchers into a RecyclerView with both pull-to-refresh and load-more.
 * loadVouchers sends the username and pagecode to the voucher endpoint, with a VoucherMyCallBack
 * for the presenter that was built with this fragment as its view. showMyVoucher replaces or
 * appends to vouchers, sets the empty or content state on the first page, and settles the refresh
 * and load-more indicators; showToast marks a failure. pageIndex links each request to its reply,
 * and the first load comes from loadData.
 */
package app.ui.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.VoucherMyAdapter;
import app.base.BaseFragment;
import app.presenter.VoucherMyCallBack;
import app.presenter.VoucherMyPresenter;
import app.view.VoucherMyView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elmefen.btbox.R;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.VoucherMyBean;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import app.generated.outline.support.OutlineSupport;

public final class VoucherMyFragment extends BaseFragment implements VoucherMyView {


    public HashMap _$_findViewCache;

    public VoucherMyPresenter presenter;
    /**
     * Given to VoucherMyAdapter in initView and changed in place, with notifyDataSetChanged after
     * each change.
     */
    public ArrayList<VoucherMyBean.ListsDTO> vouchers;
    /**
     * 1-based. Refresh sets it to 1, load-more adds one before loading, and a failed later page
     * subtracts one.
     */
    public int pageIndex;

    public VoucherMyFragment() {
        this.presenter = new VoucherMyPresenter(this);
        this.pageIndex = 1;
        this.vouchers = new ArrayList<>();
    }

    @Override
    public void initListener() {
        // Pull to refresh restarts from the first page
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout it) {
                VoucherMyFragment fragment = VoucherMyFragment.this;
                fragment.pageIndex = 1;
                fragment.loadVouchers();
            }
        });
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout it) {
                VoucherMyFragment fragment = VoucherMyFragment.this;
                // Advanced before the request so that the reply handlers can tell a later page
                // from a refresh by pageIndex.
                fragment.pageIndex++;
                fragment.loadVouchers();
            }
        });
    }

    @Override
    public void loadData() {
        // Loads whatever page pageIndex holds, which is 1 for a new fragment.
        loadVouchers();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_voucher_my;
    }

    @Override
    public void initView() {
        RecyclerView rv_voucher_my = (RecyclerView) _$_findCachedViewById(R.id.rv_voucher_my);
        Intrinsics.checkNotNullExpressionValue(rv_voucher_my, "rv_voucher_my");
        rv_voucher_my.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView voucherList = (RecyclerView) _$_findCachedViewById(R.id.rv_voucher_my);
        Intrinsics.checkNotNullExpressionValue(voucherList, "rv_voucher_my");
        voucherList.setAdapter(new VoucherMyAdapter(vouchers));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (_$_findViewCache != null) {
            // Clears views from the destroyed layout so that lookups after a rebuild find the new
            // ones.
            _$_findViewCache.clear();
        }
    }

    @Override
    public void showMyVoucher(VoucherMyBean voucherMyBean) {
        String str = "voucherMyBean";
        Intrinsics.checkNotNullParameter(voucherMyBean, str);
        int i = 1;
        // Only page 1 clears the list, finishes the refresh, re-enables load-more and picks the
        // empty or content state, so an empty later page leaves the state as it was.
        if (pageIndex == i) {
            vouchers.clear();
            if (voucherMyBean.getLists().isEmpty()) {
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
        // total_page is an int here. With 2, page 1 leaves load-more open and page 2 closes it; a
        // total of 0 closes it on page 1.
        if (pageIndex < voucherMyBean.getTotal_page()) {
            ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).finishLoadMore(true);
        } else {
            ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).finishLoadMoreWithNoMoreData();
        }
        // Rows are appended after the page-1 clear, so a first page replaces the list and later
        // pages extend it.
        vouchers.addAll(voucherMyBean.getLists());
        RecyclerView rv_voucher_my = (RecyclerView) _$_findCachedViewById(R.id.rv_voucher_my);
        Intrinsics.checkNotNullExpressionValue(rv_voucher_my, "rv_voucher_my");
        RecyclerView.Adapter adapter = rv_voucher_my.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showToast(String msg) {
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).finishRefresh(false);
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.srl_all)).finishLoadMore(false);
        // Both indicators are finished as failed first, because either kind of request may be
        // pending. A failed first page shows the error state over the current list; a failed later
        // page steps pageIndex back so the next load-more asks for it again.
        if (pageIndex == 1) {
            MultiStateView multiStateView = (MultiStateView) _$_findCachedViewById(R.id.msv_all);
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        } else {
            pageIndex--;
        }
    }

    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    /**
     * Returns null when getView() is null. A null result from findViewById is stored, but it is
     * read back as a miss and looked up again next time.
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

    public final void loadVouchers() {
        VoucherMyPresenter presenter = this.presenter;
        String username = AppApplication.username;
        int pageIndex = this.pageIndex;
        Context context = app.http.HttpConfig.context;
        app.http.request.HttpRequest request = OutlineSupport.requestWithParam("/cdcloud/mycenter/my_djq", "username", username);
        // pagecode is the current 1-based page, e.g. "2" after one load-more.
        request.addParam("pagecode", String.valueOf(pageIndex));
        request.execute(new VoucherMyCallBack(presenter));
    }
}
