/*
 * Shows the value from getB of a response as a hint on the view of a ReportGamePresenter, or the
 * failure message as a toast; with Object as the payload type, nothing else in the bean is read.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;

import kotlin.jvm.internal.Intrinsics;

public final class ResultCallback extends CommonNewCallBack<CommonNewBean<Object>> {

    public final ReportGamePresenter presenter;

    public ResultCallback(ReportGamePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onData(CommonNewBean<Object> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        presenter.view.showHint(t.getB());
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.view.showToast(msg);
    }

}
