/*
 * Takes a MakeMoneyTryBean to display, plus the toast method from ToastView.
 */
package app.view;

import app.base.ToastView;

import com.elmefen.btbox.bean.MakeMoneyTryBean;

public interface MakeMoneyTryView extends ToastView {
    void showMakeMoneyTry(MakeMoneyTryBean bean);
}
