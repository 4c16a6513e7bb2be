/*
 * Sends a history response to the view of an OlgHistoryPresenter: success passes the value from
 * getD to showOlgHistory, and failure shows the message as a toast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.OlgHistoryBean;

import kotlin.jvm.internal.Intrinsics;

public final class OlgHistoryCallback extends CommonNewCallBack<CommonNewBean<OlgHistoryBean>> {

    /**
     * The presenter's view field is read on every callback, so the view it holds when the response
     * arrives is the one updated.
     */
    public final OlgHistoryPresenter presenter;

    public OlgHistoryCallback(OlgHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onData(CommonNewBean<OlgHistoryBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        presenter.view.showOlgHistory(t.getD());
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.view.showToast(msg);
    }
}
