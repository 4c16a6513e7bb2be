/*
 * Holds the PayCallback that GenericCallBack drives through the public view field with success or
 * failure results.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.PayCallback;

public final class MakeMoneyLbExchangePresenter extends BasePresenter<PayCallback> {

    public PayCallback view;

    public MakeMoneyLbExchangePresenter(PayCallback makeMoneyLbExchangeView) {
        this.view = makeMoneyLbExchangeView;
    }

}
