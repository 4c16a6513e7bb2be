/*
 * Static helpers that load a URL into an ImageView through Glide, each with its own mix of
 * placeholder, error image, size and shape. In every helper that takes `size`, that value is
 * passed as both the placeholder and the error drawable resource ID. Thumbnail helpers append a
 * query string that asks the image server to resize the image, and the rounded helpers turn a dp
 * radius into pixels for RoundedCorners. loadImage with a size, loadBackground, loadCornerImage,
 * loadHeadImage, loadRoundedImage and loadAvatar only forward to loadPlaceholderImage,
 * loadTransformedImage or loadCircleImage.
 */
package app.image;

import android.content.Context;
import android.widget.ImageView;

import app.view.PayCallback.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.PreloadTarget;
import com.bumptech.glide.util.Executors;

public class ImageLoader {

    /**
     * 加载128x72缩略图并应用变换
     */
    public static void loadRoundedThumb(Context context, String url, ImageView imageView, int size) {
        // The transformation is a BlurTransformation with the arguments 50 and 3. It runs on the
        // image the server has already resized to 128 by 72.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(size)
                .error(size)
                .apply(new RequestOptions().transform(new jp.wasabeef.glide.transformations.BlurTransformation(50, 3)));
        // Glide keys its cache on the URL, so the resized thumbnail and the original are cached
        // separately.
        Glide.with(context).load(url+"?x-oss-process=image/resize,m_fill,w_128,h_72").apply(requestOptions).into(imageView);
    }


    /**
     * 预加载图片到缓存
     *
     * @param context 上下文
     * @param url     图片URL
     */
    public static void preload(Context context, String url, int size) {
        // DiskCacheStrategy.ALL keeps both the original data and the transformed result on disk,
        // so a later load of the same URL with the same crop can be served from disk.
        RequestOptions preloadOptions = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(size)
                .error(size);
        RequestBuilder requestBuilder = Glide.with(context)
                .load(url)
                .apply(preloadOptions);
        // 以原始尺寸预加载
        requestBuilder.preload();
    }


    /**
     * 加载应用裁剪配置的图片
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView, int size) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop();
        // 共享的静态配置，首次使用时创建
        requestOptions.apply(RequestOptions.circleCropTransform())
                .placeholder(size)
                .error(size);

        // asBitmap decodes to a Bitmap, so a GIF URL shows only its first frame.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 加载应用变换的图片
     */
    public static void loadTransformedImage(Context context, String url, ImageView imageView, int radius, int size) {
        // The dp radius goes through AppUtils.INSTANCE.dpToPx because RoundedCorners takes pixels.
        // The rounding is merged in through apply.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(size)
                .apply(new RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(AppUtils.INSTANCE.dpToPx(context, radius))))
                .error(size);

        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 加载宽720的图片
     */
    public static void loadImageW720(Context context, String url, ImageView imageView, int size) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(size)
                .error(size);
        // The query gives only a width of 720 and no height.
        Glide.with(context).load(url+"?x-oss-process=image/resize,m_fill,w_720").apply(requestOptions).into(imageView);
    }

    /**
     * 加载宽720并应用变换的图片
     */
    public static void loadImageW720WithTransform(Context context, String url, ImageView imageView, int round, int size) {
        // Here the rounding is set with transform directly instead of through apply as in
        // loadTransformedImage; both requests end up with RoundedCorners.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(size)
                .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(AppUtils.INSTANCE.dpToPx(context, round)))
                .error(size);
        Glide.with(context).load(url+"?x-oss-process=image/resize,m_fill,w_720").apply(requestOptions).into(imageView);
    }

    /**
     * 加载100x100缩略图
     */
    public static void loadSquareThumb100(Context context, String url, ImageView imageView, int size) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(size)
                .error(size);
        Glide.with(context).load(url+"?x-oss-process=image/resize,m_fill,w_100,h_100").apply(requestOptions).into(imageView);
    }

    /**
     * 加载100x100缩略图并应用变换
     */
    public static void loadSquareThumb100WithTransform(Context context, String url, ImageView imageView, int round, int size) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(size)
                .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(AppUtils.INSTANCE.dpToPx(context, round)))
                .error(size);
        Glide.with(context).load(url+"?x-oss-process=image/resize,m_fill,w_100,h_100").apply(requestOptions).into(imageView);
    }

    /**
     * 加载图片（最简单）
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        // 最简单的使用方式
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载图片并设置默认图
     */
    public static void loadPlaceholderImage(Context context, String url, ImageView imageView, int size) {
        // Shared body behind loadImage with a size and behind loadBackground.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(size)
                .error(size);

        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 加载128x72缩略图
     */
    public static void loadThumb128x72(Context context, String url, ImageView imageView, int size) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(size)
                .error(size);
        // Same server resize as loadRoundedThumb, but without the blur.
        Glide.with(context).load(url+"?x-oss-process=image/resize,m_fill,w_128,h_72").apply(requestOptions).into(imageView);

    }

    /**
     * 加载图片并设置默认图
     */
    public static void loadImage(Context context, String url, ImageView imageView, int size) {
        // Overload of the three-argument loadImage that adds placeholder and error images by
        // delegating.
        loadPlaceholderImage(context, url, imageView, size);
    }

    /**
     * 加载背景图并设置默认图
     */
    public static void loadBackground(Context context, String url, ImageView imageView, int size) {
        loadPlaceholderImage(context, url, imageView, size);
    }

    /**
     * 加载圆角图片，radius 为 dp
     */
    public static void loadCornerImage(Context context, String url, ImageView imageView, int radius, int size) {
        loadTransformedImage(context, url, imageView, radius, size);
    }

    /**
     * 加载圆形头像
     */
    public static void loadHeadImage(Context context, String url, ImageView imageView, int size) {
        loadCircleImage(context, url, imageView, size);
    }

    /**
     * 加载圆角图片，radius 为 dp
     */
    public static void loadRoundedImage(Context context, String url, ImageView imageView, int radius, int size) {
        // Same as loadCornerImage: both pass their arguments unchanged to loadTransformedImage.
        loadTransformedImage(context, url, imageView, radius, size);
    }

    /**
     * 加载圆形头像
     */
    public static void loadAvatar(Context context, String url, ImageView imageView, int size) {
        // Same as loadHeadImage: both forward to loadCircleImage.
        loadCircleImage(context, url, imageView, size);
    }
}
