/*
 * Takes a UserInfoBean to display, plus the toast method from ToastView.
 */
package app.view;

import app.base.ToastView;

import com.elmefen.btbox.bean.UserInfoBean;

public interface UserInfoView extends ToastView {
    void showUserInfo(UserInfoBean bean);
}
