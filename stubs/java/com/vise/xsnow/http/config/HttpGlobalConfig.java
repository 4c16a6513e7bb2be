// Stand-in for XSnow (ViseHttp) com.vise.xsnow.http.config.HttpGlobalConfig: the settings that
// every ViseHttp request uses (base URL, global parameters, timeouts, retries, interceptors).
package com.vise.xsnow.http.config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;

public final class HttpGlobalConfig {

    public String baseUrl;
    public final Map<String, String> globalParams = new LinkedHashMap<>();
    public long connectTimeout = 60000, readTimeout = 60000, writeTimeout = 60000; // milliseconds
    public int retryCount;
    public final List<Interceptor> interceptors = new ArrayList<>();

    public HttpGlobalConfig baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public HttpGlobalConfig globalParams(Map<String, String> params) {
        globalParams.putAll(params);
        return this;
    }

    public HttpGlobalConfig connectTimeout(long timeout, TimeUnit unit) {
        connectTimeout = unit.toMillis(timeout);
        return this;
    }

    public HttpGlobalConfig readTimeout(long timeout, TimeUnit unit) {
        readTimeout = unit.toMillis(timeout);
        return this;
    }

    public HttpGlobalConfig writeTimeout(long timeout, TimeUnit unit) {
        writeTimeout = unit.toMillis(timeout);
        return this;
    }

    public HttpGlobalConfig retryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public HttpGlobalConfig interceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        return this;
    }
}
