/*
 * Image loader for the banner view: it supplies plain ImageViews and fills each one with Glide,
 * center-cropped, with default_img as both the placeholder and the error image.
 */
package app.image;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elmefen.btbox.R;
import com.youth.banner.loader.ImageLoaderInterface;

public final class GlideImageLoader implements ImageLoaderInterface {
    @Override
    public View createImageView(Context context) {
        return new ImageView(context);
    }

    @Override
    public void displayImage(Context context, Object obj, View view) {
        ImageView imageView = (ImageView) view;
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions();
        requestOptions.centerCrop().placeholder(R.mipmap.default_img).error(R.mipmap.default_img);
        // Using the application context ties the request to the application lifecycle instead of
        // an activity's.
        Glide.with(context.getApplicationContext()).load(obj).apply(requestOptions).into(imageView);
    }
}
