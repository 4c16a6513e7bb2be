/*
 * Carries the account trade list response to the view held by an AccountTradeListPresenter:
 * success passes the value from getD to showAccountTradeList, and failure shows the message as a
 * toast.
 */
package app.presenter;

import com.elmefen.btbox.bean.AccountTradeListBean;
import com.elmefen.btbox.bean.CommonNewBean;
import com.elmefen.btbox.bean.CommonNewCallBack;

import kotlin.jvm.internal.Intrinsics;

public final class AccountTradeListCallback extends CommonNewCallBack<CommonNewBean<AccountTradeListBean>> {

    /**
     * The view is looked up through this presenter on every callback rather than captured at
     * construction, so a view reassigned on the presenter still receives the result.
     */
    public final AccountTradeListPresenter presenter;

    public AccountTradeListCallback(AccountTradeListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onData(CommonNewBean<AccountTradeListBean> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        presenter.accountTradeListView.showAccountTradeList(t.getD());
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        presenter.accountTradeListView.showToast(msg);
    }
}
