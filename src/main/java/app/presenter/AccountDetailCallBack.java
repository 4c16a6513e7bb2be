/*
 * Receives the account detail result for AccountDetailPresenter. On success, the bean's c payload
 * goes to showAccountDetail on the presenter's view; on failure, the message is shown as a toast.
 */
package app.presenter;

import com.elmefen.btbox.bean.AccountDetailBean;
import com.elmefen.btbox.bean.CommonBean;
import com.elmefen.btbox.bean.CommonCallBack;

public final class AccountDetailCallBack extends CommonCallBack<CommonBean<AccountDetailBean>> {

    public final AccountDetailPresenter presenter;

    public AccountDetailCallBack(AccountDetailPresenter accountDetailPresenter) {
        this.presenter = accountDetailPresenter;
    }

    @Override
    public void onData(CommonBean<AccountDetailBean> t) {
        presenter.view.showAccountDetail(t.getC());
    }

    @Override
    public void onFail(String msg) {
        presenter.view.showToast(msg);
    }
}
