/*
 * Handles the response of GameDetailDiscountPresenter.getDetailDiscount: a failure message is
 * shown as a toast on the GameDiscountView, and the coupon list in d goes to showGameDiscounts.
 */
package app.presenter;

import app.view.GameDiscountView;
import com.elmefen.btbox.bean.CommonListNewBean;
import com.elmefen.btbox.bean.CommonListNewCallBack;
import com.elmefen.btbox.bean.GameDetailDiscountBean;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GameDetailDiscountListCallBack extends CommonListNewCallBack<CommonListNewBean<GameDetailDiscountBean>> {
    /**
     * The view is fetched from this presenter on each call, so if the presenter's view was
     * replaced, results go to the new one.
     */
    public final GameDetailDiscountPresenter presenter;

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.presenter.view.showToast(msg);
    }

    @Override
    public void onData(CommonListNewBean<GameDetailDiscountBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        GameDiscountView gameDiscountView = this.presenter.view;
        List<GameDetailDiscountBean> d = t.getD();
        // A null list throws here, while an empty one reaches showGameDiscounts as is.
        Intrinsics.checkNotNullExpressionValue(d, "t.d");
        gameDiscountView.showGameDiscounts(d);
    }

    public GameDetailDiscountListCallBack(GameDetailDiscountPresenter gameDetailDiscountPresenter) {
        this.presenter = gameDetailDiscountPresenter;
    }
}
