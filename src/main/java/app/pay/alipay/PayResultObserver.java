/*
 * Turns the payment result map into a PayCallback call on the main thread. onPaySuccess runs only
 * when resultStatus is exactly "9000". Any other status, a missing key or a null map shows a
 * cancel toast, and no callback method runs. An error from the Observable calls onPayFailed.
 */
package app.pay.alipay;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 支付结果的订阅者
 */
public class PayResultObserver implements Observer<Map<String, String>> {

    private final PayCallback callback;
    private final Activity activity;

    public PayResultObserver(PayCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Map<String, String> value) {
        String resultStatus = null;
        // 判断resultStatus 为9000则代表支付成功
        if (value != null) {
            // Only the resultStatus entry is kept from the map.
            for (String key : value.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = value.get(key);
                } else if (TextUtils.equals(key, "result") || TextUtils.equals(key, "memo")) {
                    value.get(key);
                }
            }
        }
        // TextUtils.equals treats null as unequal to "9000". For example, {resultStatus=6001} or a
        // null map both reach the toast.
        if (TextUtils.equals(resultStatus, "9000")) {
            if (callback != null) {
                callback.onPaySuccess();
            }
        } else {
            Toast.makeText(activity, "支付取消",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (callback != null) {
            // getMessage can be null, so onPayFailed may receive null.
            callback.onPayFailed(e.getMessage());
        }
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
