/*
 * Two callbacks, a discount title string and GameDetailDiscountBean entries; the interface fixes
 * no call order between them.
 */
package app.view;

import com.elmefen.btbox.bean.GameDetailDiscountBean;

import java.util.List;

public interface GameDiscountView extends app.base.ToastView {
    void showDiscountTitle(String discount);

    void showGameDiscounts(List<? extends GameDetailDiscountBean> arr);
}
