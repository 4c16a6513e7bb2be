/*
 * Splits a CommonNewBean response: when a equals "1" onData receives the bean, and otherwise b
 * goes to onFail. Because the check is null-safe, a null a counts as failure, while a null b
 * throws before onFail runs.
 */
package com.elmefen.btbox.bean;

import app.http.callback.ResponseCallback;

import kotlin.jvm.internal.Intrinsics;

public abstract class CommonNewCallBack<T extends CommonNewBean<?>> extends ResponseCallback<T> {

    @Override
    public void onSuccess(T t) {
        Intrinsics.checkNotNullParameter(t, "data");
        if (Intrinsics.areEqual("1", t.getA())) {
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
