/*
 * Callback delivering one InviteDetailBean to the implementer.
 */
package app.view;

import com.elmefen.btbox.bean.InviteDetailBean;

public interface InviteDetailView extends app.base.ToastView {
    void showInviteDetail(InviteDetailBean bean);
}
