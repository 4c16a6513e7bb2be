/*
 * Loads picker images with Glide, center-cropped, with a placeholder shown while loading. It works
 * the same way as GlideImageLoader2 but uses a different placeholder resource.
 */
package app.image;

import com.qiang.imagespickers.ImageLoader;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elmefen.btbox.R;

/**
 * Description: 自定义图片加载
 *
 */
public class GlidePreviewLoader implements ImageLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
        options.centerCrop();
        options.placeholder(R.mipmap.img_default);
        Glide.with(context).load(path).apply(options).into(imageView);
    }
}
