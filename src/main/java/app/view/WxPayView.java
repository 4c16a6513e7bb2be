/*
 * Three payment callbacks; unlike its siblings it extends nothing, so implementers supply only
 * these three methods.
 */
package app.view;

import com.elmefen.btbox.bean.WxPayBean;

public interface WxPayView {
    void showWxPay(WxPayBean bean);

    void showPayMessage(String str);

    void onResult(String message, String result);
}
