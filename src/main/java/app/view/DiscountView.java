/*
 * Takes a DiscountBean to display, with toast support from ToastView.
 */
package app.view;

import app.base.ToastView;

import com.elmefen.btbox.bean.DiscountBean;

public interface DiscountView extends ToastView {
    void showDiscount(DiscountBean bean);
}
