package app.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType>
        implements Cloneable {
    public GlideRequestBuilder(
            Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> d_4() {
        return clone();
    }

    @Override
    public RequestBuilder C_2(BaseRequestOptions options) {
        return (GlideRequestBuilder<TranscodeType>) super.C_2(options);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> A(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.A(flag);
    }

    @Override
    public RequestBuilder B(RequestListener listener) {
        return (GlideRequestBuilder<TranscodeType>) super.B(listener);
    }

    @Override
    public RequestBuilder load(File modelFile) {
        return (GlideRequestBuilder<TranscodeType>) N(modelFile);
    }

    @Override
    public RequestBuilder load(Integer param) {
        return (GlideRequestBuilder<TranscodeType>) super.load(param);
    }

    @Override
    public RequestBuilder L(Object model) {
        return (GlideRequestBuilder<TranscodeType>) N(model);
    }

    @Override
    public RequestBuilder load(String model) {
        return (GlideRequestBuilder<TranscodeType>) N(model);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions options) {
        return (GlideRequestBuilder<TranscodeType>) super.C_2(options);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> decode(Class degradeStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.decode(degradeStrategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.downsample(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> h(int errorId) {
        return (GlideRequestBuilder<TranscodeType>) super.h(errorId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> j() {
        u = true;
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> k() {
        return (GlideRequestBuilder<TranscodeType>) super.k();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> l() {
        return (GlideRequestBuilder<TranscodeType>) super.l();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> m() {
        return (GlideRequestBuilder<TranscodeType>) super.m();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> override(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> p(int placeholderId) {
        return (GlideRequestBuilder<TranscodeType>) super.p(placeholderId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> priority(Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> signature(Key signature) {
        return (GlideRequestBuilder<TranscodeType>) super.signature(signature);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> u(boolean skipMemoryCache) {
        return (GlideRequestBuilder<TranscodeType>) super.u(skipMemoryCache);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> v(Transformation transformation) {
        return (GlideRequestBuilder<TranscodeType>) transform(transformation, true);
    }
}
