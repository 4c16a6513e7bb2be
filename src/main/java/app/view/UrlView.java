/*
 * Callback passing a url string to the implementer.
 */
package app.view;

public interface UrlView extends app.base.ToastView {
    void showUrl(String url);
}
