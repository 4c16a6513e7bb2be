/*
 * Receives one AccountDetailBean to display, and inherits toast messages from ToastView.
 */
package app.view;

import app.base.ToastView;

import com.elmefen.btbox.bean.AccountDetailBean;

public interface AccountDetailView extends ToastView {
    void showAccountDetail(AccountDetailBean bean);
}
