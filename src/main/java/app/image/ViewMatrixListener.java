package app.image;

import android.graphics.Matrix;
import android.graphics.RectF;

public class ViewMatrixListener implements b.m.b.h.c {

    public final b.m.b.h.j target;
    public final b.m.b.h.j view;

    public ViewMatrixListener(GlideImageViewerLoader loader, b.m.b.h.j target, b.m.b.h.j view) {
        this.target = target;
        this.view = view;
    }
    @Override
    public void a(RectF rect) {
        // With no target there is nothing to sync. The matrix is copied, so the target never
        // shares the source view's instance.
        if (target == null) {
            return;
        }
        Matrix matrix = new Matrix(view.c.n);
        target.c(matrix);
    }
}
