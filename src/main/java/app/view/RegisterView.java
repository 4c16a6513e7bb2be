/*
 * Callback delivering a RegisterBean together with a separate token string.
 */
package app.view;

import com.elmefen.btbox.bean.RegisterBean;

public interface RegisterView extends app.base.ToastView {
    void showRegisterResult(RegisterBean bean, String token);
}
