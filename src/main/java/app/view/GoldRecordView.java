/*
 * Callback delivering one GoldRecordBean to the implementer.
 */
package app.view;

import com.elmefen.btbox.bean.GoldRecordBean;

public interface GoldRecordView extends app.base.ToastView {
    void showGoldRecord(GoldRecordBean bean);
}
