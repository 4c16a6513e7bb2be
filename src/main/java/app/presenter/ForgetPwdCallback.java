/*
 * Reports the outcome of a ForgetPwdPresenter request to its AnnouncementView: on success the
 * message, not the data, goes to showAnnouncement, and on error the message is shown as a toast
 * while the code is only null-checked.
 */
package app.presenter;

import app.view.ResponseCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ForgetPwdCallback implements ResponseCallback<Object> {
    public final ForgetPwdPresenter presenter;

    @Override
    public void onSuccess(Object data, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.view.showAnnouncement(msg);
    }

    @Override
    public void onError(String msg, String code) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(code, "code");
        presenter.view.showToast(msg);
    }

    public ForgetPwdCallback(ForgetPwdPresenter forgetPwdPresenter) {
        this.presenter = forgetPwdPresenter;
    }
}
