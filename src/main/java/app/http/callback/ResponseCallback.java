package app.http.callback;

import com.vise.xsnow.http.callback.ACallback;

/**
 * Answer of a request: onSuccess gets the answer parsed into T, onFail an HTTP, network or parse
 * error. Being an ACallback, it also serves requests made through ViseHttp.
 */
public abstract class ResponseCallback<T> extends ACallback<T> {

    @Override
    public abstract void onSuccess(T data);

    @Override
    public abstract void onFail(int code, String msg);
}
