/*
 * Takes an OlgDetailBean to display, plus the toast method from ToastView.
 */
package app.view;

import app.base.ToastView;

import com.elmefen.btbox.bean.OlgDetailBean;

public interface OlgDetailView extends ToastView {
    void showOlgDetail(OlgDetailBean bean);
}
