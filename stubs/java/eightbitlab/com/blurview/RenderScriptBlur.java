// Stand-in for BlurView (eightbitlab.com.blurview.RenderScriptBlur): the blur algorithm BlurView
// is given; here it blurs by scaling the captured frame down and back up.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;

public class RenderScriptBlur {

    public RenderScriptBlur(Context context) {
    }

    /** The bitmap blurred over about radius pixels. */
    Bitmap blur(Bitmap bitmap, float radius) {
        int factor = Math.max(1, Math.round(radius / 2));
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / factor), Math.max(1, bitmap.getHeight() / factor), true);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }
}
