/*
 * Takes a warning string to display, plus the toast method from ToastView.
 */
package app.view;

import app.base.ToastView;

public interface WarningView extends ToastView {
    void showWarning(String warning);
}
