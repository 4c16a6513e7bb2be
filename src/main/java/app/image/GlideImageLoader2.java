/*
 * Loads each picker thumbnail with Glide, center-cropped into the given view, with a default image
 * shown while the file loads.
 */
package app.image;

import com.qiang.imagespickers.ImageLoader;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elmefen.btbox.R;

/**
 * Description: 图片加载，必须实现{@link ImageLoader}这个接口
 *
 */

public class GlideImageLoader2 implements ImageLoader {
    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        com.bumptech.glide.request.RequestOptions options1 = new com.bumptech.glide.request.RequestOptions();
        options1.placeholder(R.mipmap.default_img);
        options1.centerCrop();
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).load(path).apply(options1).into(imageView);
    }


}
