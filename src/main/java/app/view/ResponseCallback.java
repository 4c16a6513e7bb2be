/*
 * Generic result callback: onError receives a message and a code, and onSuccess receives typed
 * data and a message.
 */
package app.view;

public interface ResponseCallback<T> {
    void onError(String msg, String code);

    void onSuccess(T data, String msg);
}
