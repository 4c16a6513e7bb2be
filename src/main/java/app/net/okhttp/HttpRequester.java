/*
 * Implements HttpManager for the update library. GET and POST go through the app's ApiRequest and
 * PostRequest with the given parameters, and answers come back through GetCallback or
 * PostCallback. download builds a plain OkHttp GET itself. It then shows the start notification
 * through DownloadCallback and hands the call to OkHttpUtils, which runs it and calls onResponse
 * or onError.
 */
package app.net.okhttp;

import android.content.Context;
import android.net.Uri;

import app.http.HttpConfig;
import app.http.request.ApiRequest;
import app.http.request.HttpRequest;
import app.http.request.PostRequest;

import com.vector.update_app.HttpManager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Request;

public final class HttpRequester implements HttpManager {

    @Override
    public void asyncGet(final String url, Map<String, String> params,
                  final HttpManager.Callback callback) {
        // Each check throws immediately when its argument is null, before any request is built.
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callBack");
        Context context = HttpConfig.context;
        final HttpRequest<ApiRequest> request = new ApiRequest(url);
        // Parameters must be set before execute, which sends the request with them.
        request.params(params);
        request.execute(new GetCallback(callback));
    }

    @Override
    public void asyncPost(final String url, Map<String, String> params,
                  final HttpManager.Callback callback) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callBack");
        Context context = HttpConfig.context;
        final HttpRequest<PostRequest> request = new PostRequest(url);
        request.params(params);
        request.execute(new PostCallback(callback));
    }

    @Override
    public void download(String url, final String path, final String fileName, final HttpManager.FileCallback callback) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(callback, "callback");

        // Fails early if OkHttpUtils has no delivery to post results back on.
        Objects.requireNonNull(OkHttpUtils.getInstance().getDelivery());
        Map<String, String> params = new LinkedHashMap<>();

        if (!params.isEmpty()) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (String key : params.keySet()) {
                builder.appendQueryParameter(key, params.get(key));
            }
            url = builder.build().toString();
        }

        Request.Builder requestBuilder = new Request.Builder();
        if (url == null) {
            throw new IllegalArgumentException(String.format("url can not be null.", new Object[0]));
        }
        // The URL is required by Request.Builder. The request gets no tag.
        requestBuilder.url(url).tag(null);

        Headers.Builder headerBuilder = new Headers.Builder();

        // The same path and fileName go to both pairs, so the file is saved as fileName inside
        // path.
        DownloadCallback d = new DownloadCallback(callback, path, fileName, path, fileName);
        Request request = requestBuilder.get().build();
        Call call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        // Must run before execute. It stores the notification builder on the service, which
        // onResponse reads when the download finishes.
        d.showStartNotification(request, 0);
        OkHttpUtils manager = OkHttpUtils.getInstance();
        Objects.requireNonNull(manager);
        // The id 0 passed here is the id that the library hands back to DownloadCallback's
        // onResponse and onError.
        manager.execute(call, d, 0);
    }
}
