/*
 * Reports the outcome of a voucher exchange to the DialogView of its VoucherExchangePresenter: on
 * success the server message is shown as a dialog, and on failure the error message is shown as a
 * toast.
 */
package app.presenter;

import app.view.ResponseCallback;

import kotlin.jvm.internal.Intrinsics;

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
        // The data argument is ignored; only msg reaches the view.
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.view.showDialogMessage(msg);
    }

    @Override
    public void onError(final String msg, final String code) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(code, "code");
        presenter.view.showToast(msg);
    }
}
