/*
 * Closes the held image viewer popup whenever the view this listener is attached to is clicked.
 */
package app.image;

import android.view.View;

import com.lxj.xpopup.core.ImageViewerPopupView;

public class ViewerClickListener implements View.OnClickListener {


    public final ImageViewerPopupView viewer;

    public ViewerClickListener(GlideImageViewerLoader loader, ImageViewerPopupView viewer) {
        this.viewer = viewer ;
    }

    @Override
    public void onClick(View v) {
        viewer.dismiss();
    }
}
