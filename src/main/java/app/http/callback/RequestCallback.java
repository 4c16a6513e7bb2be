package app.http.callback;

/**
 * Callback for requests whose answer is used as the bean itself.
 */
public abstract class RequestCallback<T> extends ResponseCallback<T> {
}
