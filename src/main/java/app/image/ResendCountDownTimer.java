/*
 * Runs a resend button's cooldown: the TextView stays disabled and shows the seconds left, then is
 * re-enabled with a plain label when time runs out.
 */
package app.image;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

public class ResendCountDownTimer extends CountDownTimer {
    public TextView textView;

    public ResendCountDownTimer(Context context, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Integer division floors the seconds, so 59999 ms left shows "59s(重新获取)".
        textView.setText((millisUntilFinished / 1000) + "s(重新获取)");
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取");
        textView.setEnabled(true);
    }
}
