/*
 * Takes a SpecialCardInfoBean to display, plus the toast method from ToastView.
 */
package app.view;

import app.base.ToastView;

import com.elmefen.btbox.bean.SpecialCardInfoBean;

public interface SpecialCardInfoView extends ToastView {
    void showSpecialCardInfo(SpecialCardInfoBean bean);
}
