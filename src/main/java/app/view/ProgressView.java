/*
 * Takes progress as a string rather than a number, plus ToastView's toast method.
 */
package app.view;

import app.base.ToastView;

public interface ProgressView extends ToastView {
    void showProgress(String progress);
}
