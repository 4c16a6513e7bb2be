/*
 * Delivers a CommonNewBean response to the presenter's MyFlGameDetailView. The d payload, cast to
 * MyFlGameDetailBean, goes to showFlGameDetail, and a failure message goes to showToast.
 */
package app.presenter;

import app.view.MyFlGameDetailView;
import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.MyFlGameDetailBean;
import kotlin.jvm.internal.Intrinsics;

public final class MyFlGameDetailCallback extends CommonNewCallBack<CommonNewBean<MyFlGameDetailBean>> {

    @Override
    public void onData(CommonNewBean<MyFlGameDetailBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        MyFlGameDetailView view = this.presenter.view;
        Object detail = t.getD();
        // A null d throws here; a non-null d of another type passes this check but fails at the
        // cast with ClassCastException.
        Intrinsics.checkNotNullExpressionValue(detail, "t.d");
        view.showFlGameDetail((MyFlGameDetailBean) detail);
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        MyFlGameDetailPresenter detailPresenter = this.presenter;
        detailPresenter.view.showToast(msg);
    }

    public final MyFlGameDetailPresenter presenter;

    public MyFlGameDetailCallback(MyFlGameDetailPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
