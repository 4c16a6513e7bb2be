/*
 * Callback delivering one MyReportBean to the implementer.
 */
package app.view;

import com.elmefen.btbox.bean.MyReportBean;

public interface MyReportView extends app.base.ToastView {
    void showMyReport(MyReportBean bean);
}
