/*
 * Callback receiving sale game entries as a list of any SaleGameListBean subtype.
 */
package app.view;

import com.elmefen.btbox.bean.SaleGameListBean;

import java.util.List;

public interface SaleGameView extends app.base.ToastView {
    void showSaleGames(List<? extends SaleGameListBean> arr);
}
