/*
 * Callback delivering one GameDownloadUrlBean to the implementer.
 */
package app.view;

import com.elmefen.btbox.bean.GameDownloadUrlBean;

public interface DownloadUrlView extends app.base.ToastView {
    void showDownloadUrl(GameDownloadUrlBean bean);
}
