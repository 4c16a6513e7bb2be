package app.presenter;

import app.base.BasePresenter;
import app.view.TradeDownView;

/**
 * Holds a TradeDownView; this class declares no requests, only the view.
 */
public final class TradeDownPresenter extends BasePresenter<TradeDownView> {
    public TradeDownView view;

    public TradeDownPresenter(TradeDownView tradeDownView) {
        super();
        this.view = tradeDownView;
    }
}
