/*
 * Callback delivering one MyFlOfficialBean to the implementer.
 */
package app.view;

import com.elmefen.btbox.bean.MyFlOfficialBean;

public interface MyFlOfficialView extends app.base.ToastView {
    void showFlOfficial(MyFlOfficialBean bean);
}
