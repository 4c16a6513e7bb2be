/*
 * Forwards a QltjBean response to the view of a CommandQltjPresenter: showQltj gets the getD
 * payload and showToast gets any failure message.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;
import com.elmefen.btbox.bean.QltjBean;

public final class QltjCallBack extends CommonNewCallBack<CommonNewBean<QltjBean>> {

    public final CommandQltjPresenter presenter;

    public QltjCallBack(CommandQltjPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(String msg) {
        presenter.view.showToast(msg);
    }

    @Override
    public void onData(CommonNewBean<QltjBean> t) {
        // presenter.view is looked up again on each reply.
        presenter.view.showQltj(t.getD());
    }
}
