package app.http.request;

import java.io.File;
import java.util.Map;

/**
 * A POST of the parameters and files: multipart once files are added, else form-encoded.
 */
public final class PostRequest extends HttpRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest addFiles(Map<String, File> fileMap) {
        files.putAll(fileMap);
        return this;
    }
}
