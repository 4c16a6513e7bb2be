// Stand-in for XPopup com.lxj.xpopup.interfaces.XPopupImageLoader: loads the images of an image
// viewer. loadImage gives the view of one page; loadSnapshot fills the small view shown first;
// getImageFile fetches the image file; onPageRemoved is told when a page's view goes away.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

public interface XPopupImageLoader {

    File getImageFile(Context context, Object uri);

    void loadSnapshot(Object uri, PhotoView snapshot);

    View loadImage(int position, Object uri, ImageViewerPopupView popupView, PhotoView snapshot, ProgressBar progressBar);

    void onPageRemoved(int position, Object view);
}
