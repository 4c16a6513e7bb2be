// Stand-in for XSnow (ViseHttp) com.vise.xsnow.http.ViseHttp: the entry point that keeps the
// application context and the global settings and starts POST requests on OkHttp.
package com.vise.xsnow.http;

import android.content.Context;

import app.http.HttpConfig;

import com.vise.xsnow.http.config.HttpGlobalConfig;
import com.vise.xsnow.http.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ViseHttp {

    private static final HttpGlobalConfig CONFIG = new HttpGlobalConfig();
    private static Context context;
    private static OkHttpClient client;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static HttpGlobalConfig CONFIG() {
        return CONFIG;
    }

    public static PostRequest POST(String url) {
        return new PostRequest(url).addParams(CONFIG.globalParams);
    }

    /** The client of every request, built from the global settings when first needed. */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(CONFIG.connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(CONFIG.readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(CONFIG.writeTimeout, TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(CONFIG.retryCount > 0);
            for (Interceptor interceptor : CONFIG.interceptors) {
                builder.addInterceptor(interceptor);
            }
            client = builder.addInterceptor(HttpConfig.serverInterceptor()).build();
        }
        return client;
    }
}
