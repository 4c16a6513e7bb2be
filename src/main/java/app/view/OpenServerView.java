/*
 * Callback receiving open-server entries as a list of any GameDetailOpenServerBean subtype.
 */
package app.view;

import com.elmefen.btbox.bean.GameDetailOpenServerBean;

import java.util.List;

public interface OpenServerView extends app.base.ToastView {
    void showOpenServers(List<? extends GameDetailOpenServerBean> arr);
}
