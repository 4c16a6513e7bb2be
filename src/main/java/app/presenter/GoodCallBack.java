/*
 * Routes a response to the GoodView of a GoodPresenter: the d payload goes to showGood and a
 * failure text goes to showToast.
 */
package app.presenter;

import app.view.GoodView;
import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.GoodBean;
import kotlin.jvm.internal.Intrinsics;

public final class GoodCallBack extends CommonNewCallBack<CommonNewBean<GoodBean>> {
    public final GoodPresenter presenter;
    public GoodCallBack(GoodPresenter presenter) {this.presenter = presenter;}
    /**
     * The view is looked up on the presenter each time, and a null response or null d throws
     * before it is called.
     */
    @Override
    public void onData(CommonNewBean<GoodBean> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        GoodView view = presenter.view;
        GoodBean d = t.getD();
        Intrinsics.checkExpressionValueIsNotNull(d, "t.d");
        view.showGood(d);
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        presenter.view.showToast(msg);
    }
}
