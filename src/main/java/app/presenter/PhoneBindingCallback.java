/*
 * Reports a response through the presenter's ErrorMessageView. On success the message goes to
 * showErrorMessage and the data is ignored; on error the message goes to showToast after both
 * message and code are checked for null.
 */
package app.presenter;

import app.view.ResponseCallback;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneBindingCallback implements ResponseCallback<java.lang.Object> {

    @Override
    public void onSuccess(java.lang.Object data, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        PhoneBindingPresenter bindingPresenter = this.presenter;
        bindingPresenter.view.showErrorMessage(msg);
    }

    @Override
    public void onError(String msg, String code) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(code, "code");
        PhoneBindingPresenter bindingPresenter = this.presenter;
        bindingPresenter.view.showToast(msg);
    }

    public final PhoneBindingPresenter presenter;

    public PhoneBindingCallback(PhoneBindingPresenter presenter) {
        this.presenter = presenter;
    }
}
