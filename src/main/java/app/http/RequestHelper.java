/*
 * Shortcuts that build an ApiRequest, a form POST, carrying one or two parameters.
 */
package app.http;

import app.http.request.ApiRequest;
import app.http.request.HttpRequest;

/**
 * Builds requests that carry one or two parameters.
 */
public final class RequestHelper {

    public static ApiRequest requestWithParam(String url, String key, String value) {
        return new ApiRequest(url).addParam(key, value);
    }

    public static ApiRequest requestWithParams(String url, String key1, String value1, String key2, String value2) {
        // Same result as calling addParam twice, with the pairs in the order given.
        return HttpRequest.createRequest(url, key1, value1, key2, value2);
    }
}
