// Stand-in for RxEasyHttp com.zhouyou.http.request.GetRequest: a GET with the parameters in the
// query; execute(..) parses the JSON answer into the callback's type, as the XSnow stand-in's
// requests do (the app hands it the same callbacks).
package com.zhouyou.http.request;

import app.http.HttpConfig;

import com.vise.xsnow.http.callback.ACallback;
import com.vise.xsnow.http.request.BaseHttpRequest;
import com.zhouyou.http.EasyHttp;

import okhttp3.OkHttpClient;

public class GetRequest extends BaseHttpRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    public GetRequest params(String key, String value) {
        return addParam(key, value);
    }

    public <T> void execute(ACallback<T> callback) {
        request(callback);
    }

    @Override
    protected boolean isGet() {
        return true;
    }

    /** The base URL that the app's start gives its own HTTP layer. */
    @Override
    protected String baseUrl() {
        return HttpConfig.config.baseUrl;
    }

    @Override
    protected OkHttpClient client() {
        return EasyHttp.getOkHttpClient();
    }
}
