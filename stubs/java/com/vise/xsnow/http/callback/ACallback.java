// Stand-in for XSnow (ViseHttp) com.vise.xsnow.http.callback.ACallback: the answer callback of a
// request; the request parses the JSON answer into T (the type argument of the subclass).
package com.vise.xsnow.http.callback;

public abstract class ACallback<T> {

    public abstract void onSuccess(T data);

    public abstract void onFail(int errCode, String errMsg);
}
