/*
 * Takes an OlgHistoryBean to display, plus the toast method from ToastView.
 */
package app.view;

import app.base.ToastView;

import com.elmefen.btbox.bean.OlgHistoryBean;

public interface OlgHistoryView extends ToastView {
    void showOlgHistory(OlgHistoryBean bean);
}
