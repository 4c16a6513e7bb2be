/*
 * Presenter that keeps the TradeDownView passed to its constructor in a public field and declares
 * nothing more.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.TradeDownView;

public final class TradeDownPresenter2 extends BasePresenter<TradeDownView> {
    public TradeDownView view;

    public TradeDownPresenter2(TradeDownView tradeDownView) {
        super();
        this.view = tradeDownView;
    }
}
