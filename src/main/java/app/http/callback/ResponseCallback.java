package app.http.callback;

/**
 * Receives the parsed answer of a request, or the transport error code and message.
 */
public abstract class ResponseCallback<T> {

    public abstract void onSuccess(T data);

    public abstract void onFail(int code, String msg);
}
