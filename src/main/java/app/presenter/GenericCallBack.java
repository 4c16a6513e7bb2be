/*
 * Turns ResponseCallback results into PayCallback calls on the view of a
 * MakeMoneyLbExchangePresenter.
 */
package app.presenter;

import app.view.ResponseCallback;

public final class GenericCallBack implements ResponseCallback<Object> {

    public final MakeMoneyLbExchangePresenter presenter;

    public GenericCallBack(MakeMoneyLbExchangePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String msg, String code) {
        presenter.view.onPayFailure(msg, code);
    }

    @Override
    public void onSuccess(Object t, String msg) {
        // The payload t is ignored: success reports the server message with the fixed code "1",
        // while errors pass the server's own code through.
        presenter.view.onPaySuccess(msg, "1");
    }
}
