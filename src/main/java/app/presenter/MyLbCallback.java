/*
 * Forwards a MyLbBean response to the MyLbPresenter's view: the getD() payload goes to showLb, and
 * a failure message goes to showToast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.MyLbBean;

import app.view.MyLbView;
import kotlin.jvm.internal.Intrinsics;

public final class MyLbCallback extends CommonNewCallBack<CommonNewBean<MyLbBean>> {
    public final MyLbPresenter presenter;

    @Override
    public void onData(CommonNewBean<MyLbBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        final MyLbView view = presenter.view;
        // A null payload fails the expression check below, so showLb is only called with a bean.
        final MyLbBean t2 = t.getD();
        Intrinsics.checkNotNullExpressionValue(t2, "t.d");
        view.showLb(t2);
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.view.showToast(msg);
    }

    public MyLbCallback(MyLbPresenter myLbPresenter) {
        super();
        this.presenter = myLbPresenter;
    }
}
