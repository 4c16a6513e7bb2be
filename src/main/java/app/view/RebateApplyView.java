/*
 * Callback receiving rebate applications as a list of any RebateApplyBean subtype.
 */
package app.view;

import com.elmefen.btbox.bean.RebateApplyBean;

import java.util.List;

public interface RebateApplyView extends app.base.ToastView {
    void showRebateApplies(List<? extends RebateApplyBean> arr);
}
