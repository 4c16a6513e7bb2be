/*
 * Callback receiving CommandListBean entries; the wildcard typing blocks adding non-null elements.
 */
package app.view;

import com.elmefen.btbox.bean.CommandListBean;

import java.util.List;

public interface CommandListView extends app.base.ToastView {
    void showCommandList(List<? extends CommandListBean> arr);
}
