/*
 * Callback delivering a WelfareLbGetCodeBean together with a separate code string.
 */
package app.view;

import com.elmefen.btbox.bean.WelfareLbGetCodeBean;

public interface WelfareCodeView extends app.base.ToastView {
    void showWelfareCode(WelfareLbGetCodeBean bean, String code);
}
