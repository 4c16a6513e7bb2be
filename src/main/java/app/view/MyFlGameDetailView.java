/*
 * Callback delivering one MyFlGameDetailBean to the implementer.
 */
package app.view;

import com.elmefen.btbox.bean.MyFlGameDetailBean;

public interface MyFlGameDetailView extends app.base.ToastView {
    void showFlGameDetail(MyFlGameDetailBean bean);
}
