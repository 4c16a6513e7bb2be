/*
 * Callback passing a success string to the implementer.
 */
package app.view;

public interface SuccessView2 extends app.base.ToastView {
    void showSuccess(String success);
}
