/*
 * Adapts a ResponseCallback to HttpManager.Callback. A success body is cast to String and
 * forwarded, and a failure forwards only its message.
 */
package app.net.okhttp;

import app.http.callback.ResponseCallback;

import com.vector.update_app.HttpManager;

public final class GetCallback extends ResponseCallback {

    private final HttpManager.Callback callback;

    public GetCallback(HttpManager.Callback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object responseObj) {
        // The cast throws ClassCastException if the request layer delivers a non-String body.
        String response = (String)responseObj;
        callback.onResponse(response);
    }

    @Override
    public void onFail(int code, String msg) {
        this.callback.onError(msg);
    }
}
