/*
 * Reports a WxPayPresenter payment response to its WxPayView: success shows the WxPayBean through
 * showWxPay, and error forwards both message and code to onResult.
 */
package app.presenter;

import com.elmefen.btbox.bean.WxPayBean;

import app.view.ResponseCallback;
import app.view.WxPayView;
import kotlin.jvm.internal.Intrinsics;

public final class WxPayResultCallback implements ResponseCallback<WxPayBean> {
    public final WxPayPresenter presenter;

    @Override
    public void onSuccess(WxPayBean t, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        final WxPayView view = presenter.view;
        // A null bean makes throwNpe throw a NullPointerException before showWxPay is reached; the
        // following throw is never reached because throwNpe already throws.
        if (t == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        view.showWxPay(t);
    }

    @Override
    public void onError(String msg, String code) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(code, "code");
        presenter.view.onResult(msg, code);
    }

    public WxPayResultCallback(WxPayPresenter wxPayPresenter) {
        this.presenter = wxPayPresenter;
    }
}
