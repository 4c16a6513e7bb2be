// Stand-in for RxEasyHttp com.zhouyou.http.EasyHttp: starts GET requests on its own OkHttp client.
package com.zhouyou.http;

import app.http.HttpConfig;

import com.zhouyou.http.request.GetRequest;

import okhttp3.OkHttpClient;

public final class EasyHttp {

    private static OkHttpClient client;

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(HttpConfig.serverInterceptor()).build();
        }
        return client;
    }
}
