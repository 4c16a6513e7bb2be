// Stand-in for JShare (cn.jiguang.share.android.api.JShareInterface). No share service is
// reached: a share completes at once, reporting the given parameters to the listener's
// onComplete on the main thread.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class JShareInterface {

    /** The action code onComplete receives for a share. */
    private static final int ACTION_SHARE = 9;

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void share(String platName, ShareParams params, final PlatActionListener listener) {
        final Platform platform = new Platform(platName);
        final HashMap<String, Object> data = new HashMap<>();
        data.put("shareType", params.getShareType());
        data.put("title", params.getTitle());
        data.put("text", params.getText());
        data.put("url", params.getUrl());
        data.put("imageUrl", params.getImageUrl());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, ACTION_SHARE, data);
            }
        });
    }
}
