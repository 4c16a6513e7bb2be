package app.http;

import android.content.Context;

import app.http.config.ClientConfig;
import app.http.storage.local.LocalStorage;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

/**
 * Shared state of the app's HTTP layer: the application context, the OkHttp builder that
 * AppInitializer fills, and the client settings (base URL, headers).
 */
public final class HttpConfig {

    public static Context context;
    public static Context appContext;
    public static OkHttpClient.Builder okHttpBuilder;
    public static Retrofit.Builder retrofitBuilder;
    public static LocalStorage localStorage;
    public static final ClientConfig config = new ClientConfig();
    private static OkHttpClient client;

    public static OkHttpClient.Builder getOkHttpBuilder() {
        if (okHttpBuilder == null) {
            okHttpBuilder = new OkHttpClient.Builder();
        }
        return okHttpBuilder;
    }

    /**
     * The client of every request, built at the first one from the builder, with the headers of
     * config and the server setting added.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = getOkHttpBuilder().build().newBuilder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request.Builder request = chain.request().newBuilder();
                            Map<String, String> headers = config.headers;
                            if (headers != null) {
                                for (Map.Entry<String, String> header : headers.entrySet()) {
                                    // A header whose value is not known yet is left out.
                                    if (header.getValue() != null) {
                                        request.header(header.getKey(), header.getValue());
                                    }
                                }
                            }
                            return chain.proceed(request.build());
                        }
                    })
                    .addInterceptor(serverInterceptor())
                    .build();
        }
        return client;
    }

    /**
     * When the system property gamebox.server is set (e.g. http://127.0.0.1:8765), each request
     * goes to its scheme, host and port, keeping its own path and query; unset, requests pass as
     * they are.
     */
    public static Interceptor serverInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                String server = System.getProperty("gamebox.server");
                HttpUrl target = server == null ? null : HttpUrl.parse(server);
                if (target == null) {
                    return chain.proceed(request);
                }
                HttpUrl url = request.url().newBuilder()
                        .scheme(target.scheme()).host(target.host()).port(target.port()).build();
                return chain.proceed(request.newBuilder().url(url).build());
            }
        };
    }
}
