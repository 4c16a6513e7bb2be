/*
 * Runs one payment per subscription. A PayTask bound to the activity pays the order string, and
 * its result map is emitted once before completion. Observable.create turns an exception thrown
 * here into onError. payV2 waits until payment ends, so subscribers run this off the main thread.
 */
package app.pay.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;

/**
 * 支付回调调用
 */
public class PayOnSubscribe implements ObservableOnSubscribe<Map<String, String>> {

    private final Activity activity;
    private final String orderInfo;

    public PayOnSubscribe(Activity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
        /**
         * 构造PayTask 对象
         */
        PayTask alipay = new PayTask(activity);
        /**
         * 调用支付接口
         */
        Map<String, String> result = alipay.payV2(orderInfo, true);
        emitter.onNext(result);
        emitter.onComplete();
    }
}
