// Stand-in for XPopup com.lxj.xpopup.util.SmartGlideImageLoader: loads an image viewer's pages
// with Glide; a tap on a page closes the viewer.
package com.lxj.xpopup.util;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

public class SmartGlideImageLoader implements XPopupImageLoader {

    @Override
    public File getImageFile(Context context, Object uri) {
        try {
            return Glide.with(context).downloadOnly().load(uri).submit().get();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void loadSnapshot(Object uri, PhotoView snapshot) {
        Glide.with(snapshot).load(uri).into(snapshot);
    }

    @Override
    public View loadImage(int position, Object uri, final ImageViewerPopupView popupView, PhotoView snapshot, ProgressBar progressBar) {
        PhotoView photoView = new PhotoView(popupView.getContext());
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupView.dismiss();
            }
        });
        // The bar is hidden before Glide starts loading; the library's loader keeps it showing
        // until the image has loaded.
        progressBar.setVisibility(View.GONE);
        Glide.with(photoView).load(uri).into(photoView);
        return photoView;
    }

    @Override
    public void onPageRemoved(int position, Object view) {
    }
}
