/*
 * Callback passing a share_url string to the implementer.
 */
package app.view;

public interface ShareView extends app.base.ToastView {
    void showShareUrl(String share_url);
}
