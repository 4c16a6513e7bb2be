/*
 * Callback receiving hot command entries as a list of any CommandHotBean subtype.
 */
package app.view;

import com.elmefen.btbox.bean.CommandHotBean;

import java.util.List;

public interface CommandHotView extends app.base.ToastView {
    void showHotCommands(List<? extends CommandHotBean> arr);
}
