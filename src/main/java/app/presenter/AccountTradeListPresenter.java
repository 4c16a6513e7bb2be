/*
 * Holds the AccountTradeListView that AccountTradeListCallback reads directly through this public
 * field whenever a trade list response arrives.
 */
package app.presenter;

import app.base.BasePresenter;
import app.view.AccountTradeListView;

public final class AccountTradeListPresenter extends BasePresenter<AccountTradeListView> {

    public AccountTradeListView accountTradeListView;

    public AccountTradeListPresenter(AccountTradeListView accountTradeListView) {
        this.accountTradeListView = accountTradeListView;
    }

}
