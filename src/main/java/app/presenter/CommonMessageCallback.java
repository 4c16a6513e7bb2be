package app.presenter;

import com.elmefen.btbox.bean.CommonBean;
import com.elmefen.btbox.bean.CommonCallBack;

import m0.k.c.g;

public final class CommonMessageCallback extends CommonCallBack<CommonBean<Object>> {

    public final TradeDownPresenter2 presenter;

    public CommonMessageCallback(final TradeDownPresenter2 presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onData(final CommonBean<Object> t) {
        g.e(t, "t");
        presenter.view.showTradeDown(t.getB());
    }

    @Override
    public void onFail(final String msg) {
        g.e(msg, "msg");
        presenter.view.showToast(msg);
    }
}
