/*
 * Asks the server to take one of a user's transactions off and reports the reply to a
 * TradeDownView. Success passes the getB value to showTradeDown, and failure shows the message as
 * a toast.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.TradeDownView;
import app.http.request.ApiRequest;
import com.elmefen.btbox.bean.CommonBean;
import com.elmefen.btbox.bean.CommonCallBack;

public final class TradeDownPresenter extends BasePresenter<TradeDownView> {

    public TradeDownView view;

    public TradeDownPresenter(TradeDownView tradeDownView) {
        this.view = tradeDownView;
    }

    /**
     * tid is sent under the key transaction_id. Each call builds a new request, so calling this
     * twice sends two requests.
     */
    public void cancelTransaction(String uid,String tid) {
        ApiRequest apiRequest = new ApiRequest("/cdcloud/transaction/off");
        apiRequest.addParam("uid", uid);
        apiRequest.addParam("transaction_id", tid);
        apiRequest.execute(new CommonCallBack<CommonBean<Object>>() {
            @Override
            public void onFail(String msg) {
                view.showToast(msg);
            }

            @Override
            public void onData(CommonBean<Object> t) {
                view.showTradeDown(t.getB());
            }
        });
    }

}
