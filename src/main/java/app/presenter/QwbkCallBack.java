/*
 * Forwards a QwbkBean response to the view of a CommandQwbkPresenter: showQwbk gets the getD
 * payload and showToast gets any failure message.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.QwbkBean;

public final class QwbkCallBack extends CommonNewCallBack<CommonNewBean<QwbkBean>> {

    public final CommandQwbkPresenter presenter;

    public QwbkCallBack(CommandQwbkPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(String msg) {
        presenter.view.showToast(msg);
    }

    @Override
    public void onData(CommonNewBean<QwbkBean> t) {
        // The view comes from the presenter's field at reply time.
        presenter.view.showQwbk(t.getD());
    }
}
