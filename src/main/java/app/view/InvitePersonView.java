/*
 * Callback delivering one InvitePersonBean to the implementer.
 */
package app.view;

import com.elmefen.btbox.bean.InvitePersonBean;

public interface InvitePersonView extends app.base.ToastView {
    void showInvitePerson(InvitePersonBean bean);
}
