package app.generated.outline.support;

import app.http.request.ApiRequest;

/**
 * Builds the form POST requests that screens send with one or two parameters.
 */
public final class OutlineSupport {

    public static ApiRequest requestWithParam(String url, String key, String value) {
        return new ApiRequest(url).addParam(key, value);
    }

    public static ApiRequest requestWithParams(String url, String key1, String value1, String key2, String value2) {
        return new ApiRequest(url).addParam(key1, value1).addParam(key2, value2);
    }
}
