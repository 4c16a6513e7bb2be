/*
 * Callback receiving rebate records as a list of any RebateRecordBean subtype.
 */
package app.view;

import com.elmefen.btbox.bean.RebateRecordBean;

import java.util.List;

public interface RebateRecordView extends app.base.ToastView {
    void showRebateRecords(List<? extends RebateRecordBean> arr);
}
