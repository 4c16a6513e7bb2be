package com.elmefen.btbox.mvp.view;

import app.view.ResponseCallback;

/**
 * The earlier build's callback for Base64Http: the data with the server message, or the message
 * alone on failure (the error code is dropped).
 */
public abstract class Base64View<T> implements ResponseCallback<T> {

    public abstract void onData(T t, String msg);

    public abstract void onFail(String msg);

    @Override
    public void onSuccess(T data, String msg) {
        onData(data, msg);
    }

    @Override
    public void onError(String msg, String code) {
        onFail(msg);
    }
}
