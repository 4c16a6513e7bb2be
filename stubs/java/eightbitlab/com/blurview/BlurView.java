// Stand-in for BlurView (eightbitlab.com.blurview.BlurView): a frame that shows, behind its own
// children, a blurred copy of the part of the root view it covers.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

    private ViewGroup rootView;
    private Drawable frameClearDrawable;
    private RenderScriptBlur blurAlgorithm;
    private float blurRadius = 16;
    private boolean capturing;

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView setupWith(ViewGroup rootView) {
        this.rootView = rootView;
        setWillNotDraw(false);
        return this;
    }

    public BlurView setFrameClearDrawable(Drawable frameClearDrawable) {
        this.frameClearDrawable = frameClearDrawable;
        return this;
    }

    public BlurView setBlurAlgorithm(RenderScriptBlur algorithm) {
        this.blurAlgorithm = algorithm;
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        this.blurRadius = radius;
        return this;
    }

    /**
     * The flag is ignored here; in the library, true stops the blur position being recomputed
     * every frame.
     */
    public BlurView setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix) {
        return this;
    }

    /**
     * The library blurs a downscaled copy during a pre-draw pass; here the root is redrawn at full
     * size inside each draw.
     */
    @Override
    public void draw(Canvas canvas) {
        // The root is drawn into a bitmap, which draws this view again: that nested call skips.
        if (capturing) {
            return;
        }
        if (rootView != null && blurAlgorithm != null && getWidth() > 0 && getHeight() > 0) {
            capturing = true;
            try {
                Bitmap frame = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                Canvas frameCanvas = new Canvas(frame);
                int[] root = new int[2];
                int[] self = new int[2];
                rootView.getLocationOnScreen(root);
                getLocationOnScreen(self);
                frameCanvas.translate(root[0] - self[0], root[1] - self[1]);
                if (frameClearDrawable != null) {
                    frameClearDrawable.draw(frameCanvas);
                }
                rootView.draw(frameCanvas);
                canvas.drawBitmap(blurAlgorithm.blur(frame, blurRadius), 0, 0, null);
            } finally {
                capturing = false;
            }
        }
        super.draw(canvas);
    }
}
