package app.http.request;

import app.http.HttpConfig;
import app.http.callback.ResponseCallback;

import com.vise.xsnow.http.request.BaseHttpRequest;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * A request of the app: its path resolves against HttpConfig.config's base URL and it goes out
 * on HttpConfig's client; execute(..) sends it and reports to the callback on the main thread.
 */
public class HttpRequest<R extends HttpRequest<R>> extends BaseHttpRequest<R> {

    public HttpRequest(String url) {
        super(url);
    }

    public static ApiRequest createRequest(String url, String key1, String value1, String key2, String value2) {
        return new ApiRequest(url).addParam(key1, value1).addParam(key2, value2);
    }

    public R param(String key, String value) {
        return addParam(key, value);
    }

    public R params(String key, String value) {
        return addParam(key, value);
    }

    public R params(Map<String, String> map) {
        return addParams(map);
    }

    public <T> void execute(ResponseCallback<T> callback) {
        request(callback);
    }

    @Override
    protected String baseUrl() {
        return HttpConfig.config.baseUrl;
    }

    @Override
    protected OkHttpClient client() {
        OkHttpClient client = HttpConfig.getOkHttpClient();
        long readTimeout = HttpConfig.config.readTimeout;
        return readTimeout > 0 ? client.newBuilder().readTimeout(readTimeout, TimeUnit.SECONDS).build() : client;
    }
}
