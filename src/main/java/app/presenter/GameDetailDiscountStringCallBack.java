/*
 * Handles the response of GameDetailDiscountPresenter.getCoupons, where only the b string is used:
 * a failure becomes a toast, and b becomes the view's discount title.
 */
package app.presenter;

import app.view.GameDiscountView;
import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import kotlin.jvm.internal.Intrinsics;

public final class GameDetailDiscountStringCallBack extends CommonNewCallBack<CommonNewBean<Object>> {
    /**
     * GameDetailDiscountPresenter passes itself to both this callback and
     * GameDetailDiscountListCallBack, so both write to the same GameDiscountView.
     */
    public final GameDetailDiscountPresenter presenter;

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.presenter.view.showToast(msg);
    }

    @Override
    public void onData(CommonNewBean<Object>  t) {
        Intrinsics.checkNotNullParameter(t, "t");
        GameDiscountView gameDiscountView = this.presenter.view;
        String b = t.getB();
        // Throws if b is null, so showDiscountTitle always gets a string, and any d payload is
        // ignored.
        Intrinsics.checkNotNullExpressionValue(b, "t.b");
        gameDiscountView.showDiscountTitle(b);
    }

    public GameDetailDiscountStringCallBack(GameDetailDiscountPresenter gameDetailDiscountPresenter) {
        this.presenter = gameDetailDiscountPresenter;
    }
}
