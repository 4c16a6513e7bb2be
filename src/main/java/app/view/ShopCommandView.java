/*
 * Takes a list of ShopCommandBean entries to display, plus ToastView's toast method.
 */
package app.view;

import app.base.ToastView;

import com.elmefen.btbox.bean.ShopCommandBean;

import java.util.List;

public interface ShopCommandView extends ToastView {
    void showShopCommands(List<? extends ShopCommandBean> commands);
}
