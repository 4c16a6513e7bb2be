/*
 * Forwards a banner list response to the view of a CommandBannerPresenter: the failure message is
 * shown as a toast, and the getD list goes to showBanners.
 */
package app.presenter;

import com.elmefen.btbox.bean.CommandBannerBean;
import com.elmefen.btbox.bean.CommonListNewBean;
import com.elmefen.btbox.bean.CommonListNewCallBack;

public final class CommandBannerCallBack extends CommonListNewCallBack<CommonListNewBean<CommandBannerBean>> {

    public final CommandBannerPresenter presenter;

    public CommandBannerCallBack(CommandBannerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(String msg) {
        presenter.view.showToast(msg);
    }

    @Override
    public void onData(CommonListNewBean<CommandBannerBean> t) {
        // The view is read from the presenter when the reply arrives, not captured when this
        // callback is constructed.
        presenter.view.showBanners(t.getD());
    }
}
