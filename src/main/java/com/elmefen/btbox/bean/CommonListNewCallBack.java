/*
 * Splits a CommonListNewBean response, comparing a numerically. Example: a of 1 goes to onData,
 * while 0 sends b to onFail, which throws first if b is null. Transport errors report the fixed
 * "network not connected" text.
 */
package com.elmefen.btbox.bean;

import app.http.callback.ResponseCallback;

import kotlin.jvm.internal.Intrinsics;

public abstract class CommonListNewCallBack<T extends CommonListNewBean<?>> extends ResponseCallback<T> {

    @Override
    public void onSuccess(T t) {
        Intrinsics.checkNotNullParameter(t, "data");
        if (t.getA() == 1) {
            onData(t);
        } else {
            String str = t.getB();
            Intrinsics.checkNotNullExpressionValue(str, "data.b");
            onFail(str);
        }
    }

    public abstract void onData(T t);

    @Override
    public void onFail(int code, String msg) {
        onFail("网络未连接");
    }

    public abstract void onFail(String msg);
}
