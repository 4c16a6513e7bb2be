/*
 * Takes a TradeRecordBean to display, plus the toast method from ToastView.
 */
package app.view;

import app.base.ToastView;

import com.elmefen.btbox.bean.TradeRecordBean;

public interface TradeRecordView extends ToastView {
    void showTradeRecord(TradeRecordBean bean);
}
