/*
 * Forwards a MyFlOfficialBean from a CommonNewBean response to the MyFlOfficialPresenter's view
 * through showFlOfficial, and shows any failure message as a toast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.MyFlOfficialBean;

import app.view.MyFlOfficialView;
import kotlin.jvm.internal.Intrinsics;

public final class MyFlOfficialCallback extends CommonNewCallBack<CommonNewBean<MyFlOfficialBean>> {
    public final MyFlOfficialPresenter presenter;

    @Override
    public void onData(CommonNewBean<MyFlOfficialBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        final MyFlOfficialView view = presenter.view;
        // getD() must return non-null; otherwise the expression check below throws and
        // showFlOfficial is skipped.
        final MyFlOfficialBean t2 = t.getD();
        Intrinsics.checkNotNullExpressionValue(t2, "t.d");
        view.showFlOfficial(t2);
    }

    @Override
    public void onFail(String msg) {
        // Only the message reaches the view; nothing else changes on failure.
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.view.showToast(msg);
    }

    public MyFlOfficialCallback(MyFlOfficialPresenter myFlOfficialPresenter) {
        super();
        this.presenter = myFlOfficialPresenter;
    }
}
