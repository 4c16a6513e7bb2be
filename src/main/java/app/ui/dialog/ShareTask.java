/*
 * Downloads the share bean's image, scales it to a 200 by 200 bitmap, attaches it to the stored
 * ShareParams and then calls JShareInterface.share for the stored platform name. The download and
 * decode block the thread that calls run(). A completed or cancelled share calls the dialog's
 * shareCompleteListener when one is set, while an error is only logged.
 */
package app.ui.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

import com.elmefen.btbox.view.dialog.ShareBottomDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public final class ShareTask implements Runnable {
    public final ShareBottomDialog dialog;
    public final ShareParams params;
    public final String platformName;

    public ShareTask(ShareBottomDialog dialog, ShareParams params, String platformName) {
        this.dialog = dialog;
        this.params = params;
        this.platformName = platformName;
    }

    @Override
    public final void run() {
        ShareParams shareParams = this.params;
        String imageUrl = this.dialog.getShareBean().getImageUrl();
        Bitmap img = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            Log.d("FileUtil", imageUrl);
            URL url = new URL(imageUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            img = BitmapFactory.decodeStream(is);

            // scale the downloaded image to a 200 x 200 thumbnail
            if (img != null) {
                int width = img.getWidth();
                int height = img.getHeight();
                Matrix matrix = new Matrix();
                // Width and height are scaled separately, so a 400 by 100 image gets factors 0.5
                // and 2.0. It ends up 200 by 200 with its aspect ratio changed.
                float scaleWidht = (200.0F / width);
                float scaleHeight = (200.0F / height);
                matrix.postScale(scaleWidht, scaleHeight);
                img = Bitmap.createBitmap(img, 0, 0, width, height, matrix, true);
            }
        } catch (IOException e) {
        } finally {
            // The stream is closed before the connection is disconnected, and an IOException from
            // close() is swallowed.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        // img stays null when the URL is malformed, the connection fails or the data does not
        // decode. The share still goes ahead with that null image data.
        shareParams.setImageData(img);

        JShareInterface.share(this.platformName, this.params, new PlatActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (ShareTask.this.dialog.shareCompleteListener != null)
                    ShareTask.this.dialog.shareCompleteListener.onShareComplete();
            }

            @Override
            public void onError(Platform platform, int action, int errorCode, Throwable throwable) {
                Log.d("Jshare", "onError() called with: p0 = " + platform + ", p1 = " + action + ", p2 = " + errorCode + ", p3 = " + throwable );
            }

            // A cancelled share is reported to shareCompleteListener exactly like a completed one,
            // so the listener cannot tell the two apart.
            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("Jshare", "onCancel() called with: p0 = " + platform + ", p1 = " + i);
                if (ShareTask.this.dialog.shareCompleteListener != null)
                    ShareTask.this.dialog.shareCompleteListener.onShareComplete();
            }
        });
    }
}
