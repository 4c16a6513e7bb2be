package app.presenter;

import app.view.ResponseCallback;
import m0.k.c.g;

/**
 * Success text goes to showErrorMessage and failure text to a toast; the payload and code are
 * ignored.
 */
public final class PhoneBindingCallback2 implements ResponseCallback<java.lang.Object> {

    @Override
    public void onSuccess(java.lang.Object data, String msg) {
        g.e(msg, "msg");
        PhoneBindingPresenter bindingPresenter = this.presenter;
        bindingPresenter.view.showErrorMessage(msg);
    }

    @Override
    public void onError(String msg, String code) {
        g.e(msg, "msg");
        g.e(code, "code");
        PhoneBindingPresenter bindingPresenter = this.presenter;
        bindingPresenter.view.showToast(msg);
    }

    public final PhoneBindingPresenter presenter;

    public PhoneBindingCallback2(PhoneBindingPresenter presenter) {
        this.presenter = presenter;
    }
}
