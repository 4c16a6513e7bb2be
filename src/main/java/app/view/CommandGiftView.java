/*
 * Callback delivering a single CommandGiftBean to the implementer.
 */
package app.view;

import com.elmefen.btbox.bean.CommandGiftBean;

public interface CommandGiftView extends app.base.ToastView {
    void showGift(CommandGiftBean bean);
}
