/*
 * Shows a paged list of the user's coupons with pull-to-refresh and load-more. page is the state
 * shared by the listeners and the presenter callbacks. Refresh resets it to 1 and load-more raises
 * it before each request. showCoupon reads it to decide between replacing and appending, and
 * showToast steps it back after a failed later page. Every request passes AppApplication.username
 * and the fixed type 2.
 */
package app.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MyCouponExpireAdapter;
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
import kotlin.jvm.internal.Intrinsics;

public final class MyCouponFragment extends BaseFragment implements CouponView {

  public MyCouponPresenter presenter = new MyCouponPresenter(this);
  public ArrayList<MyCouponBean.ListDTO> coupons = new ArrayList<>();
  public HashMap viewCache;
  /**
   * 1-based index of the page last requested. It starts at 1, so loadData fetches the first page.
   */
  public int page = 1;

  @Override
  public void showCoupon(MyCouponBean myCouponBean) {
    Intrinsics.checkNotNullParameter(myCouponBean, "myCouponBean");
    // Page 1 replaces the list, settles the empty or content state, and clears any no-more-data
    // footer. Later pages only append.
    if (page == 1) {
      coupons.clear();
      if (myCouponBean.getList().isEmpty()) {
        ((MultiStateView) findCachedView(R.id.msv_all)).setViewState(MultiStateView.VIEW_STATE_EMPTY);
      } else {
        ((MultiStateView) findCachedView(R.id.msv_all)).setViewState(MultiStateView.VIEW_STATE_CONTENT);
      }
      ((SmartRefreshLayout) findCachedView(R.id.srl_all)).finishRefresh();
      ((SmartRefreshLayout) findCachedView(R.id.srl_all)).setNoMoreData(false);
    }
    // While page is below total_page, more can be loaded. Example: page 2 of 3 finishes normally,
    // and page 3 of 3 marks no more data.
    if (page < myCouponBean.getTotal_page()) {
      ((SmartRefreshLayout) findCachedView(R.id.srl_all)).finishLoadMore(true);
    } else {
      ((SmartRefreshLayout) findCachedView(R.id.srl_all)).finishLoadMoreWithNoMoreData();
    }
    coupons.addAll(myCouponBean.getList());
    RecyclerView.Adapter adapter = ((RecyclerView) findCachedView(R.id.rv_my_coupon_expire)).getAdapter();
    if (adapter != null) {
      // notify the adapter that the data set changed
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void showToast(String msg) {
    Intrinsics.checkNotNullParameter(msg, "msg");
    ((SmartRefreshLayout) findCachedView(R.id.srl_all)).finishRefresh(false);
    ((SmartRefreshLayout) findCachedView(R.id.srl_all)).finishLoadMore(false);
    // Only a first-page failure replaces the content with VIEW_STATE_ERROR. A failed later page
    // keeps the items already loaded.
    if (page == 1) {
      ((MultiStateView) findCachedView(R.id.msv_all)).setViewState(MultiStateView.VIEW_STATE_ERROR);
    } else {
      // Undoes the increment from onLoadMore, so the next load-more asks for the same page again.
      page--;
    }
  }

  /**
   * Same lazy id-to-view cache as the other fragments. It returns null while there is no root
   * view.
   */
  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View) this.viewCache.get(id);
    if (view == null) {
      View root = getView();
      if (root == null) {
        return null;
      }

      view = root.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (this.viewCache != null) {
      this.viewCache.clear();
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_my_coupon_expire;
  }

  @Override
  public void initView() {
    ((RecyclerView) this.findCachedView(R.id.rv_my_coupon_expire)).setLayoutManager(new LinearLayoutManager(this.getActivity()));
    ((RecyclerView) this.findCachedView(R.id.rv_my_coupon_expire)).setAdapter(new MyCouponExpireAdapter(coupons));
  }

  @Override
  public void initListener() {
    ((SmartRefreshLayout) findCachedView(R.id.srl_all)).setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
      @Override
      public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Reset before the request so that showCoupon treats the reply as page 1 and clears the
        // old items.
        page = 1;
        MyCouponPresenter couponPresenter = MyCouponFragment.this.presenter;
        couponPresenter.loadMyCoupons(AppApplication.username, 2, page);
      }
    });
    ((SmartRefreshLayout) findCachedView(R.id.srl_all)).setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
      @Override
      public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Raised before the request so that showCoupon and showToast see the page being loaded.
        page++;
        MyCouponPresenter couponPresenter = MyCouponFragment.this.presenter;
        couponPresenter.loadMyCoupons(AppApplication.username, 2, page);
      }
    });
  }

  @Override
  public void loadData() {
    MyCouponPresenter couponPresenter = this.presenter;
    couponPresenter.loadMyCoupons(AppApplication.username, 2, page);
  }

  @Override
  public void onLazyResume() {
    // Only empties the view cache; coupons are not reloaded on resume.
    if (this.viewCache != null) {
      this.viewCache.clear();
    }
  }
}
