// Stand-in for imagespickers (com.qiang.imagespickers.ImageLoader): how the picker shows an image.
package com.qiang.imagespickers;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Context context, String path, ImageView imageView);
}
