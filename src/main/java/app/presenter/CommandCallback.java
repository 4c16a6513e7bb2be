/*
 * Reports the outcome of a CardBindingPresenter request to its EmptyView: success passes the
 * message to showEmpty and ignores the data, and error shows the message as a toast and ignores
 * the code.
 */
package app.presenter;

import app.view.ResponseCallback;
import kotlin.jvm.internal.Intrinsics;

public final class CommandCallback implements ResponseCallback<Object> {
    public final CardBindingPresenter presenter;

    @Override
    public void onSuccess(Object data, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.view.showEmpty(msg);
    }

    @Override
    public void onError(String msg, String code) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(code, "code");
        presenter.view.showToast(msg);
    }

    public CommandCallback(CardBindingPresenter cardBindingPresenter) {
        this.presenter = cardBindingPresenter;
    }
}
