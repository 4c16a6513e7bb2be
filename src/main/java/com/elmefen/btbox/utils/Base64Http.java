/*
 * Sends form-encoded POST requests through one lazily built OkHttp client and turns the JSON
 * envelope of each answer into a callback. The public entry points differ only in which envelope
 * key holds the payload and whether the body is Base64-wrapped, and all of them funnel into post.
 * The answer is read and parsed on OkHttp's background thread. Every outcome, including network
 * and parse failures, is posted to the main looper, so callbacks may touch views.
 */
package com.elmefen.btbox.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import app.http.HttpConfig;
import app.view.ResponseCallback;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts a JSON string as the form field data, Base64-encoded, and decodes the Base64 answer: the
 * envelope {"a": status, "b": message, "c" or "d": payload}. Status "1" hands the payload, parsed
 * into the given class, to onSuccess with the message; any other status goes to onError with the
 * message and the status as code. Answers arrive on the main thread.
 */
public final class Base64Http {

    /**
     * One Gson and one main-looper Handler serve all requests.
     */
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OkHttpClient client;

    private Base64Http() {
    }

    /**
     * The payload is read from c.
     */
    public static <T> void postHttp(String url, String json, Class<T> cls, ResponseCallback<? super T> callback) {
        post(url, json, cls, callback, "c", true);
    }

    public static <T> void postHttpNew(String url, String json, Class<T> cls, ResponseCallback<? super T> callback) {
        post(url, json, cls, callback, "d", true);
    }

    /**
     * Used by the pay-order endpoints.
     */
    public static <T> void postHttpZ(String url, String json, Class<T> cls, ResponseCallback<? super T> callback) {
        post(url, json, cls, callback, "d", true);
    }

    /**
     * Used by the pay-type endpoint.
     */
    public static <T> void postHttpCode(String url, String json, Class<T> cls, ResponseCallback<? super T> callback) {
        post(url, json, cls, callback, "d", true);
    }

    /**
     * Sends and reads plain JSON, without the Base64 step.
     */
    public static <T> void postHttpNewUnCode(String url, String json, Class<T> cls, ResponseCallback<? super T> callback) {
        post(url, json, cls, callback, "d", false);
    }

    /**
     * synchronized so that concurrent first calls build only one client; every request then shares
     * it and its server interceptor.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(HttpConfig.serverInterceptor()).build();
        }
        return client;
    }

    private static <T> void post(String url, String json, final Class<T> cls, final ResponseCallback<? super T> callback,
                                 final String payloadKey, final boolean encoded) {
        // NO_WRAP keeps the encoded field on one line. Example: the JSON {"u":"a"} is sent as
        // data=eyJ1IjoiYSJ9.
        String data = encoded ? Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP) : json;
        Request request = new Request.Builder().url(url).post(new FormBody.Builder().add("data", data).build()).build();
        client().newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                error("网络未连接", "-1");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check, so it is consumed and closed on every
                // path. A missing body becomes "", which later ends in the "-2" parse error.
                String body = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    // HTTP errors reuse the network message but pass the HTTP code, so a 500 reply
                    // gives code "500".
                    error("网络未连接", String.valueOf(response.code()));
                    return;
                }
                final String status;
                final String msg;
                final T payload;
                try {
                    // Any RuntimeException from here on (bad Base64, non-JSON text, a non-object
                    // root, or a payload that does not fit cls) is reported as code "-2", and
                    // onSuccess is not called.
                    String text = encoded ? new String(Base64.decode(body, Base64.DEFAULT), StandardCharsets.UTF_8) : body;
                    JsonObject envelope = JsonParser.parseString(text).getAsJsonObject();
                    status = string(envelope.get("a"));
                    msg = string(envelope.get("b"));
                    // The payload is parsed only for status "1". A missing or JSON-null payload
                    // with status "1" still reaches onSuccess, as null.
                    payload = "1".equals(status) ? parse(envelope.get(payloadKey), cls) : null;
                } catch (RuntimeException e) {
                    error("数据解析失败", "-2");
                    return;
                }
                // Status is compared as text, so a numeric 1 in the envelope also counts, because
                // string() renders primitives with getAsString.
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if ("1".equals(status)) {
                            callback.onSuccess(payload, msg);
                        } else {
                            callback.onError(msg, status);
                        }
                    }
                });
            }

            // Network and parse failures all pass through here, so onError always runs on the main
            // thread.
            private void error(final String msg, final String code) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(msg, code);
                    }
                });
            }
        });
    }

    private static String string(JsonElement element) {
        // null and JSON null become "", primitives become their text, and objects or arrays become
        // their JSON text; for example {"x":1} stays {"x":1}.
        return element == null || element.isJsonNull() ? "" : element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    private static <T> T parse(JsonElement element, Class<T> cls) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        // For String.class the payload is returned as text rather than through Gson, so an object
        // payload arrives as its raw JSON string instead of failing.
        if (cls == String.class) {
            return cls.cast(string(element));
        }
        return GSON.fromJson(element, cls);
    }
}
