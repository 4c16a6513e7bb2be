/*
 * Reports a WxPayPresenter payment response to its WxPayView: success hands the WxPayBean to
 * showWxPay, and error hands both message and code to onResult rather than to a toast.
 */
package app.presenter;

import com.elmefen.btbox.bean.WxPayBean;

import app.view.ResponseCallback;
import app.view.WxPayView;
import kotlin.jvm.internal.Intrinsics;

public final class WxPayCallback2 implements ResponseCallback<WxPayBean> {
    public final WxPayPresenter presenter;

    @Override
    public void onSuccess(WxPayBean t, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        final WxPayView view = presenter.view;
        // The bean is passed on without a null check, so a null payload reaches showWxPay as null.
        view.showWxPay(t);
    }

    @Override

    public void onError(String msg, String code) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(code, "code");
        presenter.view.onResult(msg, code);
    }

    public WxPayCallback2(WxPayPresenter wxPayPresenter) {
        super();
        this.presenter = wxPayPresenter;
    }
}
