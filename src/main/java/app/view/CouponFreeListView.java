/*
 * Takes a CouponFreeListBean to display, with toast support from ToastView.
 */
package app.view;

import app.base.ToastView;

import com.elmefen.btbox.bean.CouponFreeListBean;

public interface CouponFreeListView extends ToastView {
    void showCouponFreeList(CouponFreeListBean bean);
}
