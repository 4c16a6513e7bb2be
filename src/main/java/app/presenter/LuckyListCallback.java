package app.presenter;

import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.LuckyLuckBean;

import m0.k.c.g;

/**
 * 幸运列表
 */
public final class LuckyListCallback extends CommonNewCallBack<CommonNewBean<LuckyLuckBean>> {

    public final LuckyListPresenter presenter;

    public LuckyListCallback(final LuckyListPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onData(final CommonNewBean<LuckyLuckBean> t) {
        g.e(t, "t");
        presenter.view.showLuckyLuck(t.getD());
    }

    @Override
    public void onFail(final String msg) {
        g.e(msg, "msg");
        presenter.view.showToast(msg);
    }
}
