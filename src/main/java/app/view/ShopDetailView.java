/*
 * Takes a ShopDetailBean to display, plus the toast method from ToastView.
 */
package app.view;

import app.base.ToastView;

import com.elmefen.btbox.bean.ShopDetailBean;

public interface ShopDetailView extends ToastView {
    void showShopDetail(ShopDetailBean bean);
}
