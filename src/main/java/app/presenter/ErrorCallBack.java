/*
 * Adapts a ResponseCallback to the view of a MakeMoneyTryPresenter2: an error message is shown as
 * a toast, and on success only the message text is shown as a tip.
 */
package app.presenter;

import app.view.ResponseCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorCallBack implements ResponseCallback<Object> {
    public final MakeMoneyTryPresenter2 presenter;
    public ErrorCallBack(MakeMoneyTryPresenter2 presenter) {this.presenter = presenter;}
    /**
     * The cdoe value is checked for null but not otherwise used.
     */
    @Override
    public void onError(String msg, String cdoe) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        Intrinsics.checkParameterIsNotNull(cdoe, "cdoe");
        presenter.view.showToast(msg);
    }

    /**
     * The payload t is ignored; only msg is shown, so a success with a payload still displays just
     * its text.
     */
    @Override
    public void onSuccess(Object t, String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        presenter.view.showTip(msg);
    }
}
