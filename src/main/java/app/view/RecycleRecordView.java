/*
 * Callback delivering one RecycleRecordBean, not a list, to the implementer.
 */
package app.view;

import com.elmefen.btbox.bean.RecycleRecordBean;

public interface RecycleRecordView extends app.base.ToastView {
    void showRecycleRecord(RecycleRecordBean bean);
}
