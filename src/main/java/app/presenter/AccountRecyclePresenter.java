/*
 * Keeps the AccountRecycleView that AccountListCallBack reads through the public view field
 * whenever a list response arrives.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.AccountRecycleView;

public final class AccountRecyclePresenter extends BasePresenter<AccountRecycleView> {

    public AccountRecycleView view;

    public AccountRecyclePresenter(AccountRecycleView accountRecycleView) {
        this.view = accountRecycleView;
    }

}
