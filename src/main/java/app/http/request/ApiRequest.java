package app.http.request;

/**
 * A form-encoded POST of the parameters.
 */
public final class ApiRequest extends HttpRequest<ApiRequest> {

    public ApiRequest(String url) {
        super(url);
    }
}
