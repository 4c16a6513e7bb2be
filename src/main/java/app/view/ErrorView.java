/*
 * Callback passing an error message string to the implementer.
 */
package app.view;

public interface ErrorView extends app.base.ToastView {
    void showErrorMessage(String message);
}
