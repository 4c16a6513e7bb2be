/*
 * Holds the MessageListener view that both string callbacks read through their presenter
 * reference.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.MessageListener;

public final class AliPayPresenter extends BasePresenter<MessageListener> {

    public MessageListener view;

    public AliPayPresenter(MessageListener aliPayView) {
        super();
        this.view = aliPayView;
    }
}
