/*
 * Takes a PayTypeBean to display, plus the toast method from ToastView.
 */
package app.view;

import app.base.ToastView;

import com.elmefen.btbox.bean.PayTypeBean;

public interface PayTypeView extends ToastView {
    void showPayTypes(PayTypeBean bean);
}
