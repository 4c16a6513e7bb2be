/*
 * Forwards a long press on one page of an XPopup image viewer to the viewer's own long-press
 * listener, along with the page index captured at construction.
 */
package app.image;

import android.view.View;

import com.lxj.xpopup.core.ImageViewerPopupView;

public class ImageLongClickListener implements View.OnLongClickListener {

    public final int position;
    public final ImageViewerPopupView popupView;

    public ImageLongClickListener(GlideImageViewerLoader loader, ImageViewerPopupView popupView, int position) {
        this.popupView = popupView;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        ImageViewerPopupView imageViewPopupView = popupView;
        // Passes the popup and the page position this listener was built with to popupView.longPressListener.
        imageViewPopupView.longPressListener.onLongPressed(imageViewPopupView, position);
        // Returning false reports the long click as not consumed.
        return false;
    }
}
