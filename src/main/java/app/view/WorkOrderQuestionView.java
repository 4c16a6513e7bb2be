/*
 * Callback receiving work-order questions as a list of any WorkOrderQuestionBean subtype.
 */
package app.view;

import com.elmefen.btbox.bean.WorkOrderQuestionBean;

import java.util.List;

public interface WorkOrderQuestionView extends app.base.ToastView {
    void showWorkOrderQuestions(List<? extends WorkOrderQuestionBean> arr);
}
