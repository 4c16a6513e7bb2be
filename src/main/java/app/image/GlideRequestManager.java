/*
 * A RequestManager that produces GlideRequestBuilder instances. as() is the single factory, and
 * asBitmap, asDrawable, asGif and asFile reach it through the parent class, which is why their
 * results can be cast. Every load overload starts from asDrawable, and default options set on the
 * manager are wrapped in GlideRequestOptions first.
 */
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
    public void setRequestOptions(RequestOptions requestOptions) {
        if (!(requestOptions instanceof GlideRequestOptions)) {
            // A plain RequestOptions is merged into a fresh GlideRequestOptions, so through this
            // method the manager only ever stores the subclass.
            requestOptions = new GlideRequestOptions().applyRequestOptions(requestOptions);
        }
        super.setRequestOptions(requestOptions);
    }

    @Override
    public <ResourceType> RequestBuilder as(Class<ResourceType> resourceClass) {
        // glide and context are the parent's fields, passed on so each builder shares this
        // manager's Glide instance.
        return new GlideRequestBuilder<ResourceType>(this.glide, this, resourceClass, this.context);
    }


    @Override
    public RequestBuilder asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }


    @Override
    public RequestBuilder asDrawable() {
        return (GlideRequestBuilder) super.asDrawable();
    }


    // 以 GifDrawable 作为资源类型
    @Override
    public RequestBuilder asGif() {
        return (GlideRequestBuilder) super.asGif();
    }


    @Override
    public RequestBuilder asFile() {
        return (GlideRequestBuilder) super.asFile();
    }


    @Override
    public RequestBuilder load(File model) {
        // Each load variant builds a drawable request, the same as calling asDrawable().load(...)
        // directly.
        return (GlideRequestBuilder) asDrawable().load(model);
    }

    @Override
    public RequestBuilder load(Integer model) {
        return (GlideRequestBuilder) asDrawable().load(model);
    }

    @Override
    public RequestBuilder load(Object model) {
        return (GlideRequestBuilder) asDrawable().load(model);
    }

    @Override
    public RequestBuilder load(String url) {
        return (GlideRequestBuilder) asDrawable().load(url);
    }

}
