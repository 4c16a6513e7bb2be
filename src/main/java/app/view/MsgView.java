/*
 * Callback delivering one MsgBean to the implementer.
 */
package app.view;

import com.elmefen.btbox.bean.MsgBean;

public interface MsgView extends app.base.ToastView {
    void showMsg(MsgBean bean);
}
