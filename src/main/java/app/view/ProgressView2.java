/*
 * Callback passing progress as a String, not a number, to the implementer.
 */
package app.view;

public interface ProgressView2 extends app.base.ToastView {
    void showProgress(String progress);
}
