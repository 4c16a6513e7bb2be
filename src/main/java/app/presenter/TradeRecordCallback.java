/*
 * Delivers a trade record response to the TradeRecordView of a TradeRecordPresenter: success
 * passes the value from getC to showTradeRecord, and failure shows the message as a toast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonBean;
import com.elmefen.btbox.bean.CommonCallBack;
import com.elmefen.btbox.bean.TradeRecordBean;

import kotlin.jvm.internal.Intrinsics;

public final class TradeRecordCallback extends CommonCallBack<CommonBean<TradeRecordBean>> {

    /**
     * tradeRecordView is read through this reference when a result arrives, so a view reassigned
     * on the presenter still gets it.
     */
    public final TradeRecordPresenter presenter;

    public TradeRecordCallback(TradeRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onData(CommonBean<TradeRecordBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        presenter.tradeRecordView.showTradeRecord(t.getC());
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.tradeRecordView.showToast(msg);
    }
}
