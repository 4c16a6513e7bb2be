// Stand-in for JShare (cn.jiguang.share.android.api.JShareInterface). No share service is
// reached: a share to one of the four platforms that the stand-in's classes name completes at
// once, reporting the given parameters to the listener's onComplete on the main thread; any
// other name is answered with onError, as a platform that is not there. In debug mode each
// share is logged under the tag "JShare".
package cn.jiguang.share.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class JShareInterface {

    /** The action code the listener receives for a share. */
    private static final int ACTION_SHARE = 9;
    /** The error code onError receives for a platform that is not there. */
    private static final int ERROR_NO_PLATFORM = 1;
    private static final List<String> PLATFORMS = Arrays.asList(Wechat.Name, WechatMoments.Name, QQ.Name, QZone.Name);
    private static boolean debug;

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
        JShareInterface.debug = debug;
    }

    public static void share(final String platName, ShareParams params, final PlatActionListener listener) {
        final Platform platform = new Platform(platName);
        final HashMap<String, Object> data = new HashMap<>();
        data.put("shareType", params.getShareType());
        data.put("title", params.getTitle());
        data.put("text", params.getText());
        data.put("url", params.getUrl());
        data.put("imageUrl", params.getImageUrl());
        if (debug) {
            Log.d("JShare", "share " + platName + " " + data);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (PLATFORMS.contains(platName)) {
                    listener.onComplete(platform, ACTION_SHARE, data);
                } else {
                    listener.onError(platform, ACTION_SHARE, ERROR_NO_PLATFORM, new IllegalArgumentException("no platform " + platName));
                }
            }
        });
    }
}
