/*
 * Lets the banner widget load each slide through Glide, center-cropped, with one default image
 * shown while loading and on failure.
 */
package com.elmefen.btbox.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.elmefen.btbox.R
import com.youth.banner.loader.ImageLoader

/**
 * banner 加载图片工具
 *
 */
class GlideBannerImageLoader : ImageLoader() {
    override fun displayImage(context: Context, path: Any?, imageView: ImageView) {
        val options = RequestOptions()
        options.centerCrop().placeholder(R.mipmap.default_img).error(R.mipmap.default_img)
        // The application context binds the request to the app's lifecycle instead of that of the
        // context passed in.
        Glide.with(context.applicationContext)
                .load(path)
                .apply(options)
                .into(imageView)
    }
}
