/*
 * Splits a CommonBean response into success or failure. When a equals "1", onData receives the
 * whole bean; otherwise onFail receives b.
 */
package com.elmefen.btbox.bean;

import app.http.callback.ResponseCallback;

import kotlin.jvm.internal.Intrinsics;

public abstract class CommonCallBack<T extends CommonBean<?>> extends ResponseCallback<T> {

    @Override
    public void onSuccess(T t) {
        // areEqual is null-safe, so a null a is treated as failure.
        if (Intrinsics.areEqual(t.getA(), "1")) {
            onData(t);
        } else {
            String str = t.getB();
            // Throws if b is null, so onFail(String) never receives null from this path.
            Intrinsics.checkNotNullExpressionValue(str, "data.b");
            onFail(str);
        }
    }

    public abstract void onData(T t);

    @Override
    public void onFail(int code, String msg) {
        // Drops both code and msg; subclasses see only this fixed text, meaning "network not
        // connected".
        onFail("网络未连接");
    }

    public abstract void onFail(String str);
}
