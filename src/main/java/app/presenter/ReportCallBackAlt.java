/*
 * Behaves the same as ReportCallBack: errors go to the AliPayPresenter view's onResult with their
 * code, and a String payload goes to onMessage.
 */
package app.presenter;

import app.view.MessageListener;
import app.view.ResponseCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ReportCallBackAlt implements ResponseCallback {
    public final AliPayPresenter presenter;
    public ReportCallBackAlt(AliPayPresenter presenter) {this.presenter = presenter;}
    @Override
    public void onError(String msg, String code) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        Intrinsics.checkParameterIsNotNull(code, "code");
        presenter.view.onResult(msg, code);
    }

    /**
     * The payload must be a non-null String; a different type fails the cast, null throws, and msg
     * is checked but not forwarded.
     */
    @Override
    public void onSuccess(Object message, String msg) {
        String text = (String) message;
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        MessageListener listener = presenter.view;
        if (text == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        listener.onMessage(text);
    }
}
