// Stand-in for XSnow (ViseHttp) com.vise.xsnow.http.request.PostRequest: a form-encoded POST.
package com.vise.xsnow.http.request;

public class PostRequest extends BaseHttpRequest<PostRequest> {

    public PostRequest(String suffixUrl) {
        super(suffixUrl);
    }
}
