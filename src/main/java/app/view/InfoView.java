/*
 * Takes an info string to display, plus the toast method from ToastView.
 */
package app.view;

import app.base.ToastView;

public interface InfoView extends ToastView {
    void showInfo(String info);
}
