/*
 * Routes an account-list response to the AccountListView of a SaleGameAccountPresenter. Its
 * CommonListBean envelope carries the list in c, which goes to showAccounts; a failure text goes
 * to showToast.
 */
package app.presenter;

import app.view.AccountListView;
import com.elmefen.btbox.bean.AccountListBean;
import com.elmefen.btbox.bean.CommonListBean;
import com.elmefen.btbox.bean.CommonListCallBack;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SaleGameAccountCallBack extends CommonListCallBack<CommonListBean<AccountListBean>> {
    public final SaleGameAccountPresenter presenter;
    public SaleGameAccountCallBack(SaleGameAccountPresenter presenter) {this.presenter = presenter;}
    /**
     * Reads c, not d; an empty list is passed on unchanged, while a null response or null list
     * throws.
     */
    @Override
    public void onData(CommonListBean<AccountListBean> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        AccountListView view = presenter.view;
        List<AccountListBean> c = t.getC();
        Intrinsics.checkExpressionValueIsNotNull(c, "t.c");
        view.showAccounts(c);
    }

    @Override
    public void onFail(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        presenter.view.showToast(msg);
    }
}
