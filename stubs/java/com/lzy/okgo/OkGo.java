// Stand-in for OkGo 3 (com.lzy.okgo.OkGo): holds the OkHttp client that download tasks use.
package com.lzy.okgo;

import android.app.Application;

import app.http.HttpConfig;
import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();
    private OkHttpClient okHttpClient;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /**
     * Ignores app; the library's init keeps it as OkGo's context.
     */
    public OkGo init(Application app) {
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder().addInterceptor(HttpConfig.serverInterceptor()).build();
        }
        return okHttpClient;
    }
}
