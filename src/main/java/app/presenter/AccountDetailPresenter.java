/*
 * Holds an AccountDetailView in a public field that the constructor sets once; nothing here sends
 * a request.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.AccountDetailView;

public final class AccountDetailPresenter extends BasePresenter<AccountDetailView> {
    public AccountDetailView view;

    public AccountDetailPresenter(AccountDetailView accountDetailView) {
        this.view = accountDetailView;
    }

}
