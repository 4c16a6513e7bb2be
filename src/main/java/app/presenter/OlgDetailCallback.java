/*
 * Forwards a detail response to the OlgDetailView of an OlgDetailPresenter: success passes the
 * value from getD to showOlgDetail, and failure shows the message as a toast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.OlgDetailBean;

import kotlin.jvm.internal.Intrinsics;

public final class OlgDetailCallback extends CommonNewCallBack<CommonNewBean<OlgDetailBean>> {

    /**
     * olgDetailView is read through this reference each time a result arrives, not copied when the
     * callback is built.
     */
    public final OlgDetailPresenter presenter;

    public OlgDetailCallback(OlgDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onData(CommonNewBean<OlgDetailBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        presenter.olgDetailView.showOlgDetail(t.getD());
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.olgDetailView.showToast(msg);
    }
}
