/*
 * Holds the TradeRecordView that TradeRecordCallback reads through tradeRecordView to show trade
 * records or an error toast.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.TradeRecordView;

public final class TradeRecordPresenter extends BasePresenter<TradeRecordView> {

    public TradeRecordView tradeRecordView;

    public TradeRecordPresenter(TradeRecordView tradeRecordView) {
        this.tradeRecordView = tradeRecordView;
    }
}
