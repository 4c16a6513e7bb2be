package app.util;

import android.content.Context;

/**
 * The app's own package, as the paths of its downloaded and cached files use it.
 */
public final class ApkInstaller {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
