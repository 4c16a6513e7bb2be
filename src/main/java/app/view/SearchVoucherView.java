/*
 * Callback receiving voucher game search results as a list of any SearchVoucherGameBean subtype.
 */
package app.view;

import com.elmefen.btbox.bean.SearchVoucherGameBean;

import java.util.List;

public interface SearchVoucherView extends app.base.ToastView {
    void showSearchVouchers(List<? extends SearchVoucherGameBean> arr);
}
