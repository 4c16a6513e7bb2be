package app.presenter;

import app.view.ResponseCallback;
import m0.k.c.g;

/**
 * The body is ignored; on success msg itself is the tip shown, and on error it becomes a toast.
 */
public final class PwdModifyCallback implements ResponseCallback<Object> {
    public final PwdModifyPresenter presenter;

    @Override
    public void onSuccess(Object data, String msg) {
        g.e(msg, "msg");
        presenter.view.showTip(msg);
    }

    @Override
    public void onError(String msg, String code) {
        g.e(msg, "msg");
        g.e(code, "code");
        presenter.view.showToast(msg);
    }

    public PwdModifyCallback(PwdModifyPresenter pwdModifyPresenter) {
        this.presenter = pwdModifyPresenter;
    }
}
