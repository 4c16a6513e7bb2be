// Stand-in for OkGo 3 (com.lzy.okgo.request.GetRequest): a GET of a URL, here the source of a
// download task.
package com.lzy.okgo.request;

import java.io.Serializable;

import okhttp3.Request;

public class GetRequest<T> implements Serializable {

    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** The request from the given byte on (0: the whole file). */
    public Request generateRequest(long from) {
        Request.Builder builder = new Request.Builder().url(url).get();
        if (from > 0) {
            builder.header("Range", "bytes=" + from + "-");
        }
        return builder.build();
    }
}
