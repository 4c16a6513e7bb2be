/*
 * Callback delivering one MsgUnReadBean to the implementer.
 */
package app.view;

import com.elmefen.btbox.bean.MsgUnReadBean;

public interface UnreadMsgView extends app.base.ToastView {
    void showUnreadMsg(MsgUnReadBean bean);
}
