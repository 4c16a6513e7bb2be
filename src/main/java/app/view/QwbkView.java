/*
 * Takes a QwbkBean to display, plus the toast method from ToastView.
 */
package app.view;

import app.base.ToastView;

import com.elmefen.btbox.bean.QwbkBean;

public interface QwbkView extends ToastView {
    void showQwbk(QwbkBean bean);
}
