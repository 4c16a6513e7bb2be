/*
 * Callback passing a plain result string to the implementer.
 */
package app.view;

public interface ResultView extends app.base.ToastView {
    void showResult(String result);
}
