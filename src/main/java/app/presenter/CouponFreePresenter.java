/*
 * Holds the CouponFreeListView that CouponFreeCallback reads through its presenter reference when
 * a response or a failure arrives.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.CouponFreeListView;

public final class CouponFreePresenter extends BasePresenter<CouponFreeListView> {

    public CouponFreeListView view;

    public CouponFreePresenter(CouponFreeListView couponFreeListView) {
        super();
        this.view = couponFreeListView;
    }
}
