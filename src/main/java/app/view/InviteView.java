/*
 * Callback delivering one InviteBean to the implementer.
 */
package app.view;

import com.elmefen.btbox.bean.InviteBean;

public interface InviteView extends app.base.ToastView {
    void showInvite(InviteBean bean);
}
