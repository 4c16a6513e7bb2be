/*
 * Relays a list response to the view of an AccountRecyclePresenter: a failure message goes to
 * showToast and the parsed list goes to showAccountRecycle.
 */
package app.presenter;

import com.elmefen.btbox.bean.AccountRecycleBean;
import com.elmefen.btbox.bean.CommonListBean;
import com.elmefen.btbox.bean.CommonListCallBack;

public final class AccountListCallBack extends CommonListCallBack<CommonListBean<AccountRecycleBean>> {

    public final AccountRecyclePresenter presenter;

    public AccountListCallBack(AccountRecyclePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(String msg) {
        presenter.view.showToast(msg);
    }

    @Override
    public void onData(CommonListBean<AccountRecycleBean> t) {
        // The callback reads presenter.view when the reply arrives, so whatever view is set at
        // that moment receives the getC list.
        presenter.view.showAccountRecycle(t.getC());
    }
}
