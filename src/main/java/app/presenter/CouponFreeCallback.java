/*
 * Delivers a coupon list response to the presenter's CouponFreeListView. The d payload, cast to
 * CouponFreeListBean, goes to showCouponFreeList, and a failure message goes to showToast.
 */
package app.presenter;

import app.view.CouponFreeListView;
import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.CouponFreeListBean;
import kotlin.jvm.internal.Intrinsics;

public final class CouponFreeCallback extends CommonNewCallBack<CommonNewBean<CouponFreeListBean>> {

    @Override
    public void onData(CommonNewBean<CouponFreeListBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        CouponFreeListView view = this.presenter.view;
        Object coupons = t.getD();
        // A null d throws here; a d of another type fails at the cast on the next line with
        // ClassCastException.
        Intrinsics.checkNotNullExpressionValue(coupons, "t.d");
        view.showCouponFreeList((CouponFreeListBean) coupons);
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        CouponFreePresenter couponPresenter = this.presenter;
        couponPresenter.view.showToast(msg);
    }

    public final CouponFreePresenter presenter;

    public CouponFreeCallback(CouponFreePresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
