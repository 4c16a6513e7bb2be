/*
 * Shows the user's unused coupons as a paged list with pull-to-refresh and load-more. page holds
 * the last page requested. A refresh resets it to 1, load-more increments it before requesting,
 * and a failure on a later page decrements it so that page is requested again. showCoupon replaces
 * the rows on page 1 and appends on later pages. It then sets the load-more state by comparing
 * page with total_page.
 */
package app.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MyCouponAdapter;
import app.base.BaseFragment;
import app.presenter.MyCouponPresenter;
import app.view.CouponView;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elmefen.btbox.R;
import com.elmefen.btbox.base.AppApplication;
import com.elmefen.btbox.bean.MyCouponBean;

import java.util.ArrayList;
import java.util.HashMap;

//未使用
public final class MyCouponUnUseFragment extends BaseFragment implements CouponView{
    /**
     * 1-based page number of the most recent request.
     */
    public int page = 1;
    public MyCouponPresenter presenter = new MyCouponPresenter(this);

    /**
     * Rows from every loaded page. This list is bound to the adapter in initView and refilled in
     * place.
     */
    public ArrayList<MyCouponBean.ListDTO> coupons = new ArrayList<MyCouponBean.ListDTO>();

    @Override
    public void showCoupon(MyCouponBean myCouponBean) {
        // Page 1 means a first load or a refresh. The old rows are dropped, and the no-more-data
        // flag left from an earlier end of list is cleared.
        if (page == 1){
            coupons.clear();
            if (myCouponBean.getList().isEmpty()){
               ((MultiStateView)findViewCached(R.id.msv_all)).setViewState(MultiStateView.VIEW_STATE_EMPTY);//显示空的提示
            }else {
                ((MultiStateView)findViewCached(R.id.msv_all)).setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }
            ((SmartRefreshLayout) findViewCached(R.id.srl_all)).finishRefresh();//结束刷新
            ((SmartRefreshLayout) findViewCached(R.id.srl_all)).setNoMoreData(false);
        }

        // With total_page 3, pages 1 and 2 finish load-more normally and page 3 disables further
        // loading. A total_page of 0 also disables it on page 1.
        if (page < myCouponBean.getTotal_page()){
            ((SmartRefreshLayout)findViewCached(R.id.srl_all)).finishLoadMore(true);
        }else {
            ((SmartRefreshLayout) findViewCached(R.id.srl_all)).finishLoadMoreWithNoMoreData();
        }
        // Appended after the page-1 clear, so a refresh shows only the new first page.
        coupons.addAll(myCouponBean.getList());
        RecyclerView rvMyCouponUnUse = (RecyclerView)findViewCached(R.id.rv_my_coupon_un_use);

        RecyclerView.Adapter adapter = rvMyCouponUnUse.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadData() {
        // Requests the page currently held in page, which stays 1 until load-more changes it.
        presenter.loadMyCoupons(AppApplication.username,1,page);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_coupon_un_use;
    }

    @Override
    public void initView() {
        RecyclerView rvMyCouponUnUse = (RecyclerView)findViewCached(R.id.rv_my_coupon_un_use);
        rvMyCouponUnUse.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMyCouponUnUse.setAdapter(new MyCouponAdapter(coupons));

    }

    @Override
    public void initListener() {
        ((SmartRefreshLayout)findViewCached(R.id.srl_all)).setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout it) {
                MyCouponUnUseFragment.this.page = 1;//分页，默认第一页
                MyCouponUnUseFragment.this.presenter.loadMyCoupons(AppApplication.username,1,MyCouponUnUseFragment.this.page);

            }
        });
        ((SmartRefreshLayout)findViewCached(R.id.srl_all)).setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout it) {
                // Incremented before the request; showToast undoes this if the request fails.
                MyCouponUnUseFragment.this.page++;
                MyCouponUnUseFragment.this.presenter.loadMyCoupons(AppApplication.username,1,MyCouponUnUseFragment.this.page);
            }
        });
    }

    public HashMap viewCache;

    /**
     * Caches views by id. If getView() is null, nothing is looked up or stored and null is returned.
     */
    public View findViewCached(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null && getView() != null) {
            view = getView().findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewCache != null) {
            viewCache.clear();
        }
    }
    @Override
    public void showToast(String msg) {
        ((SmartRefreshLayout)findViewCached(R.id.srl_all)).finishRefresh(false);
        ((SmartRefreshLayout)findViewCached(R.id.srl_all)).finishLoadMore(false);
        // A first-page failure has nothing to show, so the error state appears. On a later page,
        // stepping back from 3 to 2 lets the next load-more ask for page 3 again.
        if (page == 1) {
            ((MultiStateView) findViewCached(R.id.msv_all)).setViewState(MultiStateView.VIEW_STATE_ERROR);
        } else {
            page--;
        }
    }

    @Override
    public void onLazyResume() {
        // Forces views to be looked up again after a lazy resume.
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
