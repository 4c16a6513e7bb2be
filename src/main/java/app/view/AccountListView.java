/*
 * Callback receiving account entries as a list of any AccountListBean subtype.
 */
package app.view;

import com.elmefen.btbox.bean.AccountListBean;

import java.util.List;

public interface AccountListView extends app.base.ToastView {
    void showAccounts(List<? extends AccountListBean> arr);
}
