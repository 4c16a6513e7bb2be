/*
 * Receives an AccountTradeListBean to display; toast messages come from ToastView.
 */
package app.view;

import app.base.ToastView;

import com.elmefen.btbox.bean.AccountTradeListBean;

public interface AccountTradeListView extends ToastView {
    void showAccountTradeList(AccountTradeListBean bean);
}
