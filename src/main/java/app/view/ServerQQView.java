/*
 * Callback delivering one ServerQQBean to the implementer.
 */
package app.view;

import com.elmefen.btbox.bean.ServerQQBean;

public interface ServerQQView extends app.base.ToastView {
    void showServerQq(ServerQQBean bean);
}
