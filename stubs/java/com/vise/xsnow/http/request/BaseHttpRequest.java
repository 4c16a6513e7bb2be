// Stand-in for XSnow (ViseHttp) com.vise.xsnow.http.request.BaseHttpRequest: the base of the
// requests. request(..) POSTs (or GETs, see isGet()) the parameters (multipart when files are added, else form-encoded)
// to the URL resolved against the base URL through OkHttp, parses the JSON answer with Gson into
// the callback's type argument (the answer text when the callback names no type) and calls the
// callback on the main thread: onFail on an HTTP, network or parse error.
package com.vise.xsnow.http.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class BaseHttpRequest<R extends BaseHttpRequest<R>> {

    protected final String suffixUrl;
    public final Map<String, String> params = new LinkedHashMap<>();
    protected final Map<String, File> files = new LinkedHashMap<>();
    /** Seconds; 0 keeps the client's own. */
    public long connectTimeout, readTimeout, writeTimeout;

    protected BaseHttpRequest(String suffixUrl) {
        this.suffixUrl = suffixUrl;
    }

    @SuppressWarnings("unchecked")
    public R addParam(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R addParams(Map<String, String> map) {
        params.putAll(map);
        return (R) this;
    }

    protected String baseUrl() {
        return ViseHttp.CONFIG().baseUrl;
    }

    protected OkHttpClient client() {
        return ViseHttp.getOkHttpClient();
    }

    /** True for a GET with the parameters in the query; false for a POST of them. */
    protected boolean isGet() {
        return false;
    }

    public <T> void request(final ACallback<T> callback) {
        HttpUrl url = resolve(baseUrl(), suffixUrl);
        if (url == null) {
            fail(callback, -1, "bad url: " + suffixUrl);
            return;
        }
        OkHttpClient.Builder builder = client().newBuilder();
        if (connectTimeout > 0) builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
        if (readTimeout > 0) builder.readTimeout(readTimeout, TimeUnit.SECONDS);
        if (writeTimeout > 0) builder.writeTimeout(writeTimeout, TimeUnit.SECONDS);
        Request request;
        if (isGet()) {
            HttpUrl.Builder query = url.newBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                query.addQueryParameter(param.getKey(), param.getValue());
            }
            request = new Request.Builder().url(query.build()).get().build();
        } else {
            request = new Request.Builder().url(url).post(body()).build();
        }
        builder.build().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, -1, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // This stub gives onFail the HTTP status code and reason phrase, and -1 or
                        // -2 for other failures. The library's callback gets its own request error
                        // codes and messages instead.
                        fail(callback, response.code(), response.message());
                        return;
                    }
                    String text = response.body().string();
                    Type type = dataType(callback.getClass());
                    final Object data = type == String.class ? text : new Gson().fromJson(text, type);
                    if (data == null) {
                        fail(callback, -2, "empty answer");
                        return;
                    }
                    post(new Runnable() {
                        @SuppressWarnings("unchecked")
                        @Override
                        public void run() {
                            callback.onSuccess((T) data);
                        }
                    });
                } catch (Exception e) {
                    fail(callback, -2, String.valueOf(e.getMessage()));
                } finally {
                    response.close();
                }
            }
        });
    }

    private RequestBody body() {
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getValue() != null) form.add(param.getKey(), param.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null) multipart.addFormDataPart(param.getKey(), param.getValue());
        }
        for (Map.Entry<String, File> file : files.entrySet()) {
            String type = URLConnection.guessContentTypeFromName(file.getValue().getName());
            multipart.addFormDataPart(file.getKey(), file.getValue().getName(), RequestBody.create(
                    MediaType.parse(type == null ? "application/octet-stream" : type), file.getValue()));
        }
        return multipart.build();
    }

    /** The URL against the base URL, if one is set. */
    private static HttpUrl resolve(String base, String url) {
        HttpUrl baseUrl = base == null ? null : HttpUrl.parse(base);
        return baseUrl == null ? HttpUrl.parse(url) : baseUrl.resolve(url);
    }

    /** The type argument that the callback's class gives ACallback's T, or String when none. */
    static Type dataType(Class<?> type) {
        Map<TypeVariable<?>, Type> vars = new HashMap<>();
        for (Type t = type.getGenericSuperclass(); t != null; ) {
            Class<?> raw = (Class<?>) (t instanceof ParameterizedType ? ((ParameterizedType) t).getRawType() : t);
            if (t instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) t).getActualTypeArguments();
                TypeVariable<?>[] names = raw.getTypeParameters();
                for (int i = 0; i < args.length; i++) {
                    vars.put(names[i], vars.containsKey(args[i]) ? vars.get(args[i]) : args[i]);
                }
            }
            if (raw == ACallback.class) {
                Type data = vars.get(raw.getTypeParameters()[0]);
                return data == null || data instanceof TypeVariable ? String.class : data;
            }
            t = raw.getGenericSuperclass();
        }
        return String.class;
    }

    private static void fail(final ACallback<?> callback, final int code, final String msg) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onFail(code, msg);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
