/*
 * Callback delivering one InviteInfoBean to the implementer.
 */
package app.view;

import com.elmefen.btbox.bean.InviteInfoBean;

public interface InviteInfoView extends app.base.ToastView {
    void showInviteInfo(InviteInfoBean bean);
}
