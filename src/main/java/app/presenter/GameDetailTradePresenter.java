/*
 * Holds the TradeView that GameDetailTradeCallBack reads when a result arrives.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.TradeView;

public final class GameDetailTradePresenter extends BasePresenter<TradeView> {
    public TradeView view;

    public GameDetailTradePresenter(TradeView gameDetailTradeView) {
        view = gameDetailTradeView;
    }
}
