// Stand-in for okhttputils (com.zhy.http.okhttp.OkHttpUtils): the OkHttp client, and running a
// call whose body a FileCallBack saves, with the outcome delivered on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;

import app.http.HttpConfig;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class OkHttpUtils {

    private static OkHttpUtils instance;
    /**
     * Unlike the library's default client, which has no interceptor, this one adds the app's
     * HttpConfig.serverInterceptor().
     */
    private final OkHttpClient okHttpClient = new OkHttpClient.Builder().addInterceptor(HttpConfig.serverInterceptor()).build();
    private final Executor delivery = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public Executor getDelivery() {
        return delivery;
    }

    /**
     * Unlike the library's execute, this takes a bare Call, checks no cancellation and never calls
     * onAfter.
     */
    public void execute(Call call, final FileCallBack callback, final int id) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                delivery.execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, null, e, id);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response's code is : " + response.code());
                    }
                    final File file = callback.saveFile(response, id, delivery);
                    delivery.execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(file, id);
                        }
                    });
                } catch (final IOException e) {
                    delivery.execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, response, e, id);
                        }
                    });
                } finally {
                    response.close();
                }
            }
        });
    }
}
