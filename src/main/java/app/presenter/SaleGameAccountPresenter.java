/*
 * Holds the AccountListView that SaleGameAccountCallBack reads to show accounts or a failure
 * toast.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.AccountListView;
import kotlin.jvm.internal.Intrinsics;

public final class SaleGameAccountPresenter extends BasePresenter<AccountListView> {
    public AccountListView view;
    /**
     * Throws on a null view, so view starts non-null; the field is public and not final.
     */
    public SaleGameAccountPresenter(AccountListView saleGameAccountView) {
        super();
        Intrinsics.checkParameterIsNotNull(saleGameAccountView, "saleGameAccountView");
        this.view = saleGameAccountView;
    }

}
