/*
 * Callback delivering one MyLbBean to the implementer.
 */
package app.view;

import com.elmefen.btbox.bean.MyLbBean;

public interface MyLbView extends app.base.ToastView {
    void showLb(MyLbBean bean);
}
