// Stand-in for XSnow (ViseHttp) com.vise.xsnow.http.request.UploadRequest: a multipart POST of the
// parameters and the files.
package com.vise.xsnow.http.request;

import java.io.File;
import java.util.Map;

public class UploadRequest extends BaseHttpRequest<UploadRequest> {

    public UploadRequest(String suffixUrl) {
        super(suffixUrl);
    }

    public UploadRequest addFiles(Map<String, File> fileMap) {
        files.putAll(fileMap);
        return this;
    }

    public UploadRequest addImageFile(String key, File file) {
        files.put(key, file);
        return this;
    }
}
