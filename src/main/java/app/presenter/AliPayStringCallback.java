package app.presenter;

import app.view.MessageListener;
import app.view.ResponseCallback;
import m0.k.c.g;

public final class AliPayStringCallback implements ResponseCallback {

    @Override
    public void onSuccess(Object data, String msg) {
        g.e(msg, "msg");
        MessageListener view = this.presenter.view;
        // The payload must be a String; null ends in an exception and never reaches onMessage.
        String t = (String) data;
        if (t == null) {
            g.h();
            throw null;
        }

        view.onMessage(t);
    }

    @Override
    public void onError(String msg, String code) {
        // Failures hand the listener both the message and the code instead of a toast.
        g.e(msg, "msg");
        g.e(code, "code");
        MessageListener view = this.presenter.view;
        view.onResult(msg, code);
    }

    public final AliPayPresenter presenter;

    public AliPayStringCallback(AliPayPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
