package app.presenter;

import app.view.ResponseCallback;
import m0.k.c.g;

/**
 * The body is ignored; success shows msg through showAnnouncement, and errors show it through
 * showToast.
 */
public final class ForgetPwdCallback implements ResponseCallback<Object> {
    public final ForgetPwdPresenter presenter;

    @Override
    public void onSuccess(Object data, String msg) {
        g.e(msg, "msg");
        presenter.view.showAnnouncement(msg);
    }

    @Override
    public void onError(String msg, String code) {
        g.e(msg, "msg");
        g.e(code, "code");
        presenter.view.showToast(msg);
    }

    public ForgetPwdCallback(ForgetPwdPresenter forgetPwdPresenter) {
        this.presenter = forgetPwdPresenter;
    }
}
