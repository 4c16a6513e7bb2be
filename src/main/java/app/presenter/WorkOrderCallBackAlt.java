/*
 * Behaves the same as WorkOrderCallBack: errors reach the WxPayView's onResult with their code,
 * and a String payload reaches showPayMessage.
 */
package app.presenter;

import app.view.ResponseCallback;
import app.view.WxPayView;
import kotlin.jvm.internal.Intrinsics;

public final class WorkOrderCallBackAlt implements ResponseCallback {
    public final WxPayPresenter presenter;
    public WorkOrderCallBackAlt(WxPayPresenter presenter) {this.presenter = presenter;}
    @Override
    public void onError(String msg, String code) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        Intrinsics.checkParameterIsNotNull(code, "code");
        presenter.view.onResult(msg, code);
    }

    /**
     * Fails on a non-String payload through the cast, and throws on a null payload; msg is checked
     * for null but not shown.
     */
    @Override
    public void onSuccess(Object payMessage, String msg) {
        String text = (String) payMessage;
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        WxPayView view = presenter.view;
        if (text == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        view.showPayMessage(text);
    }
}
