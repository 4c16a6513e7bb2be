/*
 * Hands the result of a lucky-list request to its LuckyListPresenter's LuckyLuckView: getD() goes
 * to showLuckyLuck on success, and the message goes to showToast on failure.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.LuckyLuckBean;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(t, "t");
        // A null response throws at the check above, so the view is never called for it.
        presenter.view.showLuckyLuck(t.getD());
    }

    @Override
    public void onFail(final String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.view.showToast(msg);
    }
}
