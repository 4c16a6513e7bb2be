/*
 * Receives the outcome of a permission request. When it is granted, the consumer starts the
 * payment Observable with work on the io scheduler and results on the main thread, delivered to
 * PayResultObserver. A denial only shows a toast and never calls the PayCallback.
 */
package app.pay.alipay;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 支付授权
 */
public class PayPermissionConsumer implements Consumer<Boolean> {
    private final AppCompatActivity activity;
    private final String orderInfo;
    private final PayCallback callback;

    public PayPermissionConsumer(AppCompatActivity activity, String orderInfo, PayCallback callback) {
        this.activity = activity;
        this.orderInfo = orderInfo;
        this.callback = callback;
    }

    @Override
    public void accept(Boolean granted) throws Exception {
        // Unboxing throws NullPointerException if a null Boolean is delivered.
        if (granted) {
            AppCompatActivity context = activity;
            String order = orderInfo;
            PayCallback callback = this.callback;
            // Each granted call starts a new payment subscription.
            Observable.create(new PayOnSubscribe(context,order))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PayResultObserver(callback,context));
        } else {
            Toast.makeText(activity, "请允许相应的权限", Toast.LENGTH_SHORT).show();
        }
    }

}
