/*
 * Callback that delivers a single ClassificationTypeBean, not a list, to the implementer.
 */
package app.view;

import com.elmefen.btbox.bean.ClassificationTypeBean;

public interface ClassificationTypeView extends app.base.ToastView {
    void showClassificationType(ClassificationTypeBean bean);
}
