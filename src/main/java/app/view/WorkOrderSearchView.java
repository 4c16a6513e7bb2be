/*
 * Callback delivering one WorkOrderSearchBean to the implementer.
 */
package app.view;

import com.elmefen.btbox.bean.WorkOrderSearchBean;

public interface WorkOrderSearchView extends app.base.ToastView {
    void showWorkOrderSearch(WorkOrderSearchBean bean);
}
