/*
 * Reports a WxPayPresenter status response to its WxPayView: a non-null WxPayBean goes to
 * showWxPay, and an error passes both message and code to onResult instead of a toast.
 */
package app.presenter;

import com.elmefen.btbox.bean.WxPayBean;

import app.view.ResponseCallback;
import app.view.WxPayView;
import kotlin.jvm.internal.Intrinsics;

public final class WxPayStatusCallback implements ResponseCallback<WxPayBean> {
    public final WxPayPresenter presenter;

    @Override
    public void onSuccess(WxPayBean t, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        final WxPayView view = presenter.view;
        // throwNpe throws a NullPointerException for a null bean, so showWxPay is only called with
        // a real object; the throw after it never runs.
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

    public WxPayStatusCallback(WxPayPresenter wxPayPresenter) {
        this.presenter = wxPayPresenter;
    }
}
