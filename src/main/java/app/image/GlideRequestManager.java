package app.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideRequestManager extends RequestManager {
    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    // 非 GlideRequestOptions 的配置先包装后再设置
    @Override
    public void x(RequestOptions requestOptions) {
        if (!(requestOptions instanceof GlideRequestOptions)) {
            requestOptions = new GlideRequestOptions().applyRequestOptions(requestOptions);
        }
        super.x(requestOptions);
    }

    @Override
    public <ResourceType> RequestBuilder as(Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<ResourceType>(this.a_4, this, resourceClass, this.b_4);
    }


    @Override
    public RequestBuilder m() {
        return (GlideRequestBuilder) super.m();
    }


    @Override
    public RequestBuilder n() {
        return (GlideRequestBuilder) super.n();
    }


    // 以 GifDrawable 作为资源类型
    @Override
    public RequestBuilder o() {
        return (GlideRequestBuilder) as(GifDrawable.class).C_2(RequestManager.m);
    }


    @Override
    public RequestBuilder q() {
        return (GlideRequestBuilder) super.q();
    }


    @Override
    public RequestBuilder load(File model) {
        return (GlideRequestBuilder) ((GlideRequestBuilder) n()).N(model);
    }

    @Override
    public RequestBuilder load(Integer model) {
        return (GlideRequestBuilder) n().load(model);
    }

    @Override
    public RequestBuilder t(Object model) {
        return (GlideRequestBuilder) n().L(model);
    }

    @Override
    public RequestBuilder load(String url) {
        return (GlideRequestBuilder) n().load(url);
    }

}
