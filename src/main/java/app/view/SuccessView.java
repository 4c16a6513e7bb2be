/*
 * Takes a success message string to display, plus ToastView's toast method.
 */
package app.view;

import app.base.ToastView;

public interface SuccessView extends ToastView {
    void showSuccess(String message);
}
