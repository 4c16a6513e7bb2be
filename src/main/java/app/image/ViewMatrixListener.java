/*
 * Mirrors zoom and pan from one PhotoView onto another. Each time view's matrix changes, its
 * supplementary matrix is copied onto target; nothing happens when target is null.
 */
package app.image;

import android.graphics.Matrix;
import android.graphics.RectF;

public class ViewMatrixListener implements com.lxj.xpopup.photoview.OnMatrixChangedListener {

    public final com.lxj.xpopup.photoview.PhotoView target;
    public final com.lxj.xpopup.photoview.PhotoView view;

    public ViewMatrixListener(GlideImageViewerLoader loader, com.lxj.xpopup.photoview.PhotoView target, com.lxj.xpopup.photoview.PhotoView view) {
        this.target = target;
        this.view = view;
    }
    @Override
    public void onMatrixChanged(RectF rect) {
        if (target == null) {
            return;
        }
        // A fresh matrix receives a copy of view's matrix, which is then applied to target.
        Matrix matrix = new Matrix();
        view.getSuppMatrix(matrix);
        target.setSuppMatrix(matrix);
    }
}
