/*
 * Callback delivering a UserDaoBean together with an accompanying text string.
 */
package app.view;

import com.elmefen.btbox.bean.UserDaoBean;

public interface UserDaoView extends app.base.ToastView {
    void showUserDao(UserDaoBean bean, String text);
}
