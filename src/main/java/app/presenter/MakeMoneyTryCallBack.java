/*
 * Routes a response to the MakeMoneyTryView of a MakeMoneyTryPresenter. Its CommonBean envelope
 * carries the payload in c, which goes to showMakeMoneyTry; a failure text goes to showToast.
 */
package app.presenter;

import app.view.MakeMoneyTryView;
import com.elmefen.btbox.bean.CommonBean;
import com.elmefen.btbox.bean.CommonCallBack;
import com.elmefen.btbox.bean.MakeMoneyTryBean;
import kotlin.jvm.internal.Intrinsics;

public final class MakeMoneyTryCallBack extends CommonCallBack<CommonBean<MakeMoneyTryBean>> {
    public final MakeMoneyTryPresenter presenter;
    public MakeMoneyTryCallBack(MakeMoneyTryPresenter presenter) {this.presenter = presenter;}
    /**
     * Reads c rather than d; a null response or null c throws before the view is called.
     */
    @Override
    public void onData(CommonBean<MakeMoneyTryBean> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        MakeMoneyTryView view = presenter.view;
        MakeMoneyTryBean c = t.getC();
        Intrinsics.checkExpressionValueIsNotNull(c, "t.c");
        view.showMakeMoneyTry(c);
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        presenter.view.showToast(msg);
    }
}
