/*
 * Takes a QltjBean to display, plus the toast method from ToastView.
 */
package app.view;

import app.base.ToastView;

import com.elmefen.btbox.bean.QltjBean;

public interface QltjView extends ToastView {
    void showQltj(QltjBean bean);
}
