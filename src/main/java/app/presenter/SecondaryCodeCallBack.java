/*
 * Sends a WxPayPresenter request's outcome to its WxPayView: the result, cast to String, is shown
 * through showPayMessage, while an error forwards message and code together to onResult instead of
 * a toast.
 */
package app.presenter;

import app.view.ResponseCallback;
import app.view.WxPayView;
import kotlin.jvm.internal.Intrinsics;

public final class SecondaryCodeCallBack implements ResponseCallback {
    public final WxPayPresenter presenter;

    @Override
    public void onSuccess(Object t, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        WxPayView wxPayView = this.presenter.view;
        // A null result throws here, ahead of the String cast.
        if (t == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        wxPayView.showPayMessage((String) t);
    }

    @Override
    public void onError(String msg, String code) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(code, "code");
        this.presenter.view.onResult(msg, code);
    }

    public SecondaryCodeCallBack(WxPayPresenter wxPayPresenter) {
        this.presenter = wxPayPresenter;
    }
}
