package app.net.okhttp;

import app.http.callback.ResponseCallback;

public final class GetCallback extends ResponseCallback {

    private final b.r.a.a.a_2 callback;

    public GetCallback(b.r.a.a.a_2 callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object responseObj) {
        // A non-String result throws ClassCastException here.
        String response = (String)responseObj;
        callback.b(response);
    }

    @Override
    public void onFail(int code, String msg) {
        // Only msg is passed on; the HTTP code is dropped.
        this.callback.a(msg);
    }
}
