/*
 * Sends a response to the presenter's MessageListener. A String payload goes to onMessage, and an
 * error's message and code go to onResult. The view field is read at call time, not captured when
 * the callback is built.
 */
package app.presenter;

import app.view.MessageListener;
import app.view.ResponseCallback;
import kotlin.jvm.internal.Intrinsics;

public final class AliPayStringCallback2 implements ResponseCallback {

    @Override
    public void onSuccess(Object data, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        MessageListener view = this.presenter.view;
        // The cast rejects a payload of another type with ClassCastException; a null payload gets
        // past it and is stopped below.
        String t = (String) data;
        if (t == null) {
            // Throws, so onMessage only ever receives a non-null string.
            Intrinsics.throwNpe();
            throw null;
        }

        view.onMessage(t);
    }

    @Override
    public void onError(String msg, String code) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(code, "code");
        MessageListener view = this.presenter.view;
        view.onResult(msg, code);
    }

    public final AliPayPresenter presenter;

    public AliPayStringCallback2(AliPayPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
