/*
 * Callback passing a hint string to the implementer.
 */
package app.view;

public interface HintView2 extends app.base.ToastView {
    void showHint(String hint);
}
