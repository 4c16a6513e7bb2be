/*
 * Takes a status string to display, plus the toast method from ToastView.
 */
package app.view;

import app.base.ToastView;

public interface StatusView extends ToastView {
    void showStatus(String status);
}
