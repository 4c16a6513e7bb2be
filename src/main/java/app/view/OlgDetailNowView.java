/*
 * Takes an OlgDetailNowBean to display, plus the toast method from ToastView.
 */
package app.view;

import app.base.ToastView;

import com.elmefen.btbox.bean.OlgDetailNowBean;

public interface OlgDetailNowView extends ToastView {
    void showOlgDetailNow(OlgDetailNowBean bean);
}
