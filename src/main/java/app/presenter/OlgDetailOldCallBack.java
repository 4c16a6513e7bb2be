/*
 * Passes an OlgDetailOldBean response to the view of an OlgDetailOldPresenter through
 * showOlgDetailOld, or the failure text through showToast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.OlgDetailOldBean;

public final class OlgDetailOldCallBack extends CommonNewCallBack<CommonNewBean<OlgDetailOldBean>> {

    public final OlgDetailOldPresenter presenter;

    public OlgDetailOldCallBack(OlgDetailOldPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(String msg) {
        presenter.view.showToast(msg);
    }

    @Override
    public void onData(CommonNewBean<OlgDetailOldBean> t) {
        // The bean comes from getD, and the view is read from the presenter at reply time rather
        // than stored in this callback.
        presenter.view.showOlgDetailOld(t.getD());
    }
}
