/*
 * Takes a list of LuckyUserListBean entries to show, plus ToastView's toast method.
 */
package app.view;

import app.base.ToastView;

import com.elmefen.btbox.bean.LuckyUserListBean;

import java.util.List;

public interface LuckyUserListView extends ToastView {
    void showLuckyUsers(List<? extends LuckyUserListBean> users);
}
