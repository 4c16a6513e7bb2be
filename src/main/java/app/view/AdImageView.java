/*
 * Receives an AdImageBean to display, alongside the toast method from ToastView.
 */
package app.view;

import app.base.ToastView;

import com.elmefen.btbox.bean.AdImageBean;

public interface AdImageView extends ToastView {
    void showAdImage(AdImageBean bean);
}
