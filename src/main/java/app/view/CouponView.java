/*
 * Callback delivering one MyCouponBean, not a list, to the implementer.
 */
package app.view;

import com.elmefen.btbox.bean.MyCouponBean;

public interface CouponView extends app.base.ToastView {
    void showCoupon(MyCouponBean bean);
}
