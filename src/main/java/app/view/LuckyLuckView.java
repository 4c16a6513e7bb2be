/*
 * Takes a LuckyLuckBean to display, plus the toast method from ToastView.
 */
package app.view;

import app.base.ToastView;

import com.elmefen.btbox.bean.LuckyLuckBean;

public interface LuckyLuckView extends ToastView {
    void showLuckyLuck(LuckyLuckBean bean);
}
