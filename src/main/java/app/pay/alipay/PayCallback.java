package app.pay.alipay;

/**
 * 支付结果回调
 */
public interface PayCallback {
    /**
     * 支付成功
     */
    void onPaySuccess();

    /**
     * 支付失败
     */
    void onPayFailed(String msg);
}
