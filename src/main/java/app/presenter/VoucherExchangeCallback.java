package app.presenter;

import app.view.ResponseCallback;

import m0.k.c.g;

/**
 * 兑换
 */
public final class VoucherExchangeCallback implements ResponseCallback<Object> {

    public final VoucherExchangePresenter presenter;

    public VoucherExchangeCallback(final VoucherExchangePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(final Object data, final String msg) {
        g.e(msg, "msg");
        presenter.view.showDialogMessage(msg);
    }

    @Override
    public void onError(final String msg, final String code) {
        g.e(msg, "msg");
        g.e(code, "code");
        presenter.view.showToast(msg);
    }
}
