package app.image;

import android.content.Context;
import android.provider.Settings;

/**
 * The device id that requests send as "imei": the system's ANDROID_ID, or "" where it has none.
 */
public class DeviceUtils {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getImei(Context context) {
        return getDeviceId(context);
    }
}
