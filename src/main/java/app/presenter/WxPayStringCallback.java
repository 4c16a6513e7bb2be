/*
 * Reports a String payment response for a WxPayPresenter: success shows the string through
 * showPayMessage, and error forwards message and code to the view's onResult.
 */
package app.presenter;

import app.view.ResponseCallback;
import app.view.WxPayView;
import kotlin.jvm.internal.Intrinsics;

public final class WxPayStringCallback implements ResponseCallback<String> {
    public final WxPayPresenter presenter;

    @Override
    public void onSuccess(String t, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        final WxPayView view = presenter.view;
        // A null string makes throwNpe throw a NullPointerException, so showPayMessage never gets
        // null; the throw after it never runs.
        if (t == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        view.showPayMessage(t);
    }

    @Override
    public void onError(String msg, String code) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(code, "code");
        presenter.view.onResult(msg, code);
    }

    public WxPayStringCallback(WxPayPresenter wxPayPresenter) {
        this.presenter = wxPayPresenter;
    }
}
