/*
 * Receives a list of AccountRecycleBean entries to show, with toasts inherited from ToastView.
 */
package app.view;

import app.base.ToastView;

import com.elmefen.btbox.bean.AccountRecycleBean;

import java.util.List;

public interface AccountRecycleView extends ToastView {
    void showAccountRecycle(List<? extends AccountRecycleBean> accounts);
}
