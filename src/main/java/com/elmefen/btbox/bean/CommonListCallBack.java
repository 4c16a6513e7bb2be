/*
 * Splits a CommonListBean response the same way, except that a response whose a is not "1" calls
 * onFail with an empty string rather than any message from the response. A null response throws
 * before any check.
 */
package com.elmefen.btbox.bean;

import app.http.callback.ResponseCallback;

import kotlin.jvm.internal.Intrinsics;

public abstract class CommonListCallBack<T extends CommonListBean<?>> extends ResponseCallback<T> {

    @Override
    public void onSuccess(T t) {
        Intrinsics.checkNotNullParameter(t, "data");
        if (Intrinsics.areEqual(t.getA(), "1")) {
            onData(t);
        } else {
            onFail("");
        }
    }

    public abstract void onData(T t);

    @Override
    public void onFail(int code, String msg) {
        onFail("网络未连接");
    }

    public abstract void onFail(String msg);
}
