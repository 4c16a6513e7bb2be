package app.presenter;

import app.view.ResponseCallback;
import app.view.WxPayView;
import m0.k.c.g;

public final class WxPayStringCallback implements ResponseCallback<String> {
    public final WxPayPresenter presenter;

    @Override
    public void onSuccess(String t, String msg) {
        g.e(msg, "msg");
        final WxPayView view = presenter.view;
        // A null string reaches throw null and raises NullPointerException, so showPayMessage
        // never gets null; errors go to onResult.
        if (t == null) {
            g.h();
            throw null;
        }
        view.showPayMessage(t);
    }

    @Override
    public void onError(String msg, String code) {
        g.e(msg, "msg");
        g.e(code, "code");
        presenter.view.onResult(msg, code);
    }

    public WxPayStringCallback(WxPayPresenter wxPayPresenter) {
        this.presenter = wxPayPresenter;
    }
}
