/*
 * Forwards a generic response to the view of a TradeDownPresenter2: on success the value of getB()
 * goes to showTradeDown, and on failure the message goes to showToast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonBean;
import com.elmefen.btbox.bean.CommonCallBack;

import kotlin.jvm.internal.Intrinsics;

public final class CommonMessageCallback extends CommonCallBack<CommonBean<Object>> {

    public final TradeDownPresenter2 presenter;

    public CommonMessageCallback(final TradeDownPresenter2 presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onData(final CommonBean<Object> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        presenter.view.showTradeDown(t.getB());
    }

    @Override
    public void onFail(final String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.view.showToast(msg);
    }
}
