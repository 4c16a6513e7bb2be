/*
 * Reports the outcome of a PwdModifyPresenter request to its TipView2: success passes only the
 * message to showTip and ignores the data, and error shows the message as a toast after both
 * arguments are null-checked.
 */
package app.presenter;

import app.view.ResponseCallback;
import kotlin.jvm.internal.Intrinsics;

public final class PwdModifyCallback implements ResponseCallback<Object> {
    public final PwdModifyPresenter presenter;

    @Override
    public void onSuccess(Object data, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.view.showTip(msg);
    }

    @Override
    public void onError(String msg, String code) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(code, "code");
        presenter.view.showToast(msg);
    }

    public PwdModifyCallback(PwdModifyPresenter pwdModifyPresenter) {
        this.presenter = pwdModifyPresenter;
    }
}
