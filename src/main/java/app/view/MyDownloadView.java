/*
 * Callback delivering one MyDownloadBean to the implementer.
 */
package app.view;

import com.elmefen.btbox.bean.MyDownloadBean;

public interface MyDownloadView extends app.base.ToastView {
    void showMyDownload(MyDownloadBean bean);
}
