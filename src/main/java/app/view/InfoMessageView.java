/*
 * Takes an info message string to display, plus ToastView's toast method.
 */
package app.view;

import app.base.ToastView;

public interface InfoMessageView extends ToastView {
    void showInfoMessage(String message);
}
