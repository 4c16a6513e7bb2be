/*
 * Callback receiving a list of CommandHbjpBean or any of its subtypes.
 */
package app.view;

import com.elmefen.btbox.bean.CommandHbjpBean;

import java.util.List;

public interface CommandHbjpView extends app.base.ToastView {
    void showHbjp(List<? extends CommandHbjpBean> arr);
}
