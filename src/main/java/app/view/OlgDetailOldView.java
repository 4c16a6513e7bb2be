/*
 * Takes an OlgDetailOldBean to display, plus the toast method from ToastView.
 */
package app.view;

import app.base.ToastView;

import com.elmefen.btbox.bean.OlgDetailOldBean;

public interface OlgDetailOldView extends ToastView {
    void showOlgDetailOld(OlgDetailOldBean bean);
}
