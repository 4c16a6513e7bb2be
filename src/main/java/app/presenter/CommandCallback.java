package app.presenter;

import app.view.ResponseCallback;
import m0.k.c.g;

/**
 * The response body is ignored; success passes msg to showEmpty, and errors show msg as a toast.
 */
public final class CommandCallback implements ResponseCallback<Object> {
    public final CardBindingPresenter presenter;

    @Override
    public void onSuccess(Object data, String msg) {
        g.e(msg, "msg");
        presenter.view.showEmpty(msg);
    }

    @Override
    public void onError(String msg, String code) {
        g.e(msg, "msg");
        g.e(code, "code");
        presenter.view.showToast(msg);
    }

    public CommandCallback(CardBindingPresenter cardBindingPresenter) {
        this.presenter = cardBindingPresenter;
    }
}
