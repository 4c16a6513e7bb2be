/*
 * Takes a SpecialCardListBean to display, plus the toast method from ToastView.
 */
package app.view;

import app.base.ToastView;

import com.elmefen.btbox.bean.SpecialCardListBean;

public interface SpecialCardListView extends ToastView {
    void showSpecialCardList(SpecialCardListBean bean);
}
