/*
 * Relays a CommonNewBean<MyReportBean> response to the presenter's MyReportView: a failure message
 * becomes a toast, and the d payload goes to showMyReport.
 */
package app.presenter;

import app.view.MyReportView;
import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.MyReportBean;
import kotlin.jvm.internal.Intrinsics;

public final class MyReportCallBack extends CommonNewCallBack<CommonNewBean<MyReportBean>> {
    /**
     * presenter.view is looked up on each call, so the presenter's current view receives the
     * result.
     */
    public final MyReportPresenter presenter;

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.presenter.view.showToast(msg);
    }

    @Override
    public void onData(CommonNewBean<MyReportBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        MyReportView myReportView = this.presenter.view;
        Object d = t.getD();
        // d is held as Object, so null throws here and a value of another type fails the cast
        // below.
        Intrinsics.checkNotNullExpressionValue(d, "t.d");
        myReportView.showMyReport((MyReportBean) d);
    }

    public MyReportCallBack(MyReportPresenter myReportPresenter) {
        this.presenter = myReportPresenter;
    }
}
