/*
 * Forwards a response to the presenter's WxPayView. A WxPayBean payload goes to showWxPay, and an
 * error's message and code go to onResult.
 */
package app.presenter;

import app.view.ResponseCallback;
import app.view.WxPayView;
import com.elmefen.btbox.bean.WxPayBean;
import kotlin.jvm.internal.Intrinsics;

public final class WxPayCallback implements ResponseCallback {

    @Override
    public void onSuccess(Object data, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        WxPayView view = this.presenter.view;
        // A payload of another type fails here with ClassCastException; null passes the cast.
        WxPayBean t = (WxPayBean) data;
        if (t == null) {
            // Throws, so showWxPay only ever receives a non-null bean.
            Intrinsics.throwNpe();
            throw null;
        }

        view.showWxPay(t);
    }

    @Override
    public void onError(String msg, String code) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(code, "code");
        WxPayView view = this.presenter.view;
        view.onResult(msg, code);
    }

    public final WxPayPresenter presenter;

    public WxPayCallback(WxPayPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
