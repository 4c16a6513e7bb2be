/*
 * Reports a response through the presenter's TipView. On success the message, not the data, goes
 * to showTip; on error the message goes to showToast, and the code is only checked for null.
 */
package app.presenter;

import app.view.ResponseCallback;
import kotlin.jvm.internal.Intrinsics;

public final class MakeMoneyTryCallback implements ResponseCallback<java.lang.Object> {

    @Override
    public void onSuccess(java.lang.Object data, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        // data is never read, so a null payload is accepted.
        MakeMoneyTryPresenter2 tryPresenter = this.presenter;
        tryPresenter.view.showTip(msg);
    }

    @Override
    public void onError(String msg, String code) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(code, "code");
        MakeMoneyTryPresenter2 tryPresenter = this.presenter;
        tryPresenter.view.showToast(msg);
    }

    public final MakeMoneyTryPresenter2 presenter;

    public MakeMoneyTryCallback(MakeMoneyTryPresenter2 presenter) {
        this.presenter = presenter;
    }
}
