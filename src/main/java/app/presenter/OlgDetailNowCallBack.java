/*
 * Receives the current detail result for OlgDetailNowPresenter. On success, the bean's d payload
 * goes to showOlgDetailNow on the presenter's view; on failure, the message is shown through
 * showToast.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.OlgDetailNowBean;

public final class OlgDetailNowCallBack extends CommonNewCallBack<CommonNewBean<OlgDetailNowBean>> {

    public final OlgDetailNowPresenter presenter2;

    public OlgDetailNowCallBack(OlgDetailNowPresenter olgDetailNowPresenter) {
        this.presenter2 = olgDetailNowPresenter;
    }

    @Override
    public void onData(CommonNewBean<OlgDetailNowBean> t) {
        presenter2.view.showOlgDetailNow(t.getD());
    }

    @Override
    public void onFail(String msg) {
        presenter2.view.showToast(msg);
    }
}
