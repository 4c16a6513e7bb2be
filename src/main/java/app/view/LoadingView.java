/*
 * Callback passing a loading text string to the implementer.
 */
package app.view;

public interface LoadingView extends app.base.ToastView {
    void showLoadingText(String text);
}
