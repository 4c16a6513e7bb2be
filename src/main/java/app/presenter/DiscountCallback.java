/*
 * Passes a CommonNewBean response to the presenter's DiscountView. The d payload, cast to
 * DiscountBean, goes to showDiscount, and a failure message goes to showToast.
 */
package app.presenter;

import app.view.DiscountView;
import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.DiscountBean;
import kotlin.jvm.internal.Intrinsics;

public final class DiscountCallback extends CommonNewCallBack<CommonNewBean<DiscountBean>> {

    @Override
    public void onData(CommonNewBean<DiscountBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        DiscountView view = this.presenter.view;
        Object discount = t.getD();
        // Only null is rejected here; a payload of the wrong type fails at the cast that follows.
        Intrinsics.checkNotNullExpressionValue(discount, "t.d");
        view.showDiscount((DiscountBean) discount);
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        DiscountPresenter discountPresenter = this.presenter;
        discountPresenter.view.showToast(msg);
    }

    public final DiscountPresenter presenter;

    public DiscountCallback(DiscountPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
