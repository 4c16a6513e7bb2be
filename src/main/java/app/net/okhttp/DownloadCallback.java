/*
 * Runs the update download's notification and completion steps around an OkHttp call made by
 * OkHttpUtils. showStartNotification builds the progress notification and stores its builder on
 * the service before the call starts. The library later calls onResponse or onError. Both read the
 * service (its notificationManager and builder) and an optional listener through the wrapped
 * callback. A stored builder lets onResponse post a tap-to-install notification when the app is
 * not in the foreground. Otherwise onResponse cancels the notification and installs directly. Each
 * completion path ends by closing the service.
 */
package app.net.okhttp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.FileCallBack;

import com.vector.update_app.HttpManager;
import com.vector.update_app.service.DownloadService;
import com.vector.update_app.utils.AppUpdateUtils;
import com.elmefen.btbox.R;

import androidx.core.app.NotificationCompat;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Every method casts callback to DownloadService.FileDownloadCallBack, so any other FileCallback implementation fails with
 * ClassCastException. Notification id 0 is shared by the start, completion and cancel calls.
 */
public final class DownloadCallback extends FileCallBack {

    /**
     * Its service field supplies the Context, the notification manager and the builder for every
     * step. Its callback field is the optional listener, which may be null.
     */
    private final HttpManager.FileCallback callback;

    /**
     * Only dirPath and dirFileName reach FileCallBack, which uses them as the directory and name
     * of the downloaded file. HttpRequester passes the same path and name for both pairs.
     */
    public DownloadCallback(HttpManager.FileCallback callback, String path, String fileName, String dirPath, String dirFileName) {
        super(dirPath, dirFileName);
        this.callback = callback;
    }

    /**
     * Builds the error text. response is null when the request got no answer. Timeout is checked
     * first, then connect failure, then the HTTP code:
     * 500 and above, 400 to 499, and anything else (e.g. 200 or 302) is shown as unknown with its
     * code.
     */
    @Override
    public void onError(Call call, Response response, Exception e, int id) {
        // These checks throw at once on a null call or exception. response is left unchecked
        // because it can be null.
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");
        String msg;
        boolean flag = e instanceof SocketTimeoutException;
        if (flag) {
            msg = "网络连接超时，请稍候重试";
        } else if (e instanceof ConnectException) {
            msg = "服务器网络异常或宕机，请稍候重试";
        } else {
            // A failure with no answer (no connection) has no HTTP code.
            int code = response == null ? 0 : response.code();
            // For example, a 503 gives the server message and a 404 the interface message. A null
            // response gives code 0, which gets the unknown message with "code = 0".
            if (code >= 500) {
                msg = "服务器异常，请稍候重试";
            } else if (400 <= code && code < 500) {
                msg = "接口异常，请稍候重试";
            } else {
                msg = String.format("未知异常 code = %d，请稍候重试", code);
            }
        }
        // The toast adds a fixed prefix in front of msg. The listener below receives msg without
        // that prefix.
        Toast.makeText(((DownloadService.FileDownloadCallBack) this.callback).service, "更新新版本出错，" + msg, Toast.LENGTH_SHORT).show();
        DownloadService.DownloadCallback service = ((DownloadService.FileDownloadCallBack) this.callback).callback;
        if (service != null) {
            service.onError(msg);
        }
        DownloadService context = ((DownloadService.FileDownloadCallBack) this.callback).service;
        // A failure in cancel or close is only printed, so onError does not throw back into the
        // library after the listener has been told.
        try {
            context.notificationManager.cancel(0);
            DownloadService.close(context);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * If a listener exists and its onFinish(response) returns false, the notification and install steps
     * are skipped and only the close at the end runs.
     */
    @Override
    public void onResponse(File result, int id) {
        File response = (File) result;
        // Throws if the library delivers a null file, before any listener or notification work.
        Intrinsics.checkNotNullParameter(response, "response");
        DownloadService.DownloadCallback service = ((DownloadService.FileDownloadCallBack) callback).callback;
        // With no listener, the install steps always run. With a listener, they run only if
        // onFinish returns true.
        if (service == null || service.onFinish(response)) {
            try {
                DownloadService downloadService = ((DownloadService.FileDownloadCallBack) callback).service;
                DownloadService service3 = ((DownloadService.FileDownloadCallBack) callback).service;
                // This path replaces the progress notification with a tap-to-install one. The
                // other path cancels it and calls installApp, unless the listener's
                // onInstallAppAndAppOnForeground(response) returns true.
                if (!AppUpdateUtils.isAppOnForeground(downloadService) && service3.builder != null) {
                    // The install intent is built from the downloaded file. Request code 0 with
                    // FLAG_UPDATE_CURRENT reuses any matching PendingIntent and replaces its
                    // extras with this file's.
                    Intent intent = AppUpdateUtils.getInstallAppIntent(service3, response);
                    PendingIntent contentIntent = PendingIntent.getActivity(((DownloadService.FileDownloadCallBack) callback).service, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    DownloadService service2 = ((DownloadService.FileDownloadCallBack) callback).service;
                    // This is the same builder stored by showStartNotification, so the title,
                    // icons and timestamp set there carry over.
                    NotificationCompat.Builder v = service2.builder;
                    v.setContentIntent(contentIntent);
                    v.setContentTitle(AppUpdateUtils.getAppName(service2));
                    v.setContentText("下载完成，请点击安装");
                    // Zero max and zero progress with indeterminate false removes the progress
                    // bar.
                    v.setProgress(0, 0, false);
                    // Turns on the default sound, vibration and lights for the completed notice.
                    v.setDefaults(Notification.DEFAULT_ALL);
                    Notification notification = v.build();
                    // Assigning flags replaces every flag, including the ongoing flag from
                    // setOngoing(true). The finished notice can then be swiped away and is
                    // dismissed when tapped.
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    // Id 0 replaces the start notification rather than adding a second one.
                    service2.notificationManager.notify(0, notification);
                } else {
                    DownloadService foregroundService = ((DownloadService.FileDownloadCallBack) callback).service;
                    // The progress notification is removed before installing, so no stale
                    // "downloading" entry remains.
                    foregroundService.notificationManager.cancel(0);
                    DownloadService.DownloadCallback service1 = ((DownloadService.FileDownloadCallBack) callback).callback;
                    // A listener that returns true from onInstallAppAndAppOnForeground handles
                    // installation itself, and installApp is skipped.
                    if (service1 == null || !service1.onInstallAppAndAppOnForeground(response)) {
                        AppUpdateUtils.installApp(((DownloadService.FileDownloadCallBack) this.callback).service, response);
                    }
                }
                // DownloadService.close must tolerate repeated calls. The normal path reaches it here
                // and again after the try block.
                DownloadService finishedService = ((DownloadService.FileDownloadCallBack) callback).service;
                DownloadService.close(finishedService);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable t) {
                // An Error or other non-Exception Throwable closes the service first, then
                // propagates to the library.
                DownloadService failedService = ((DownloadService.FileDownloadCallBack) callback).service;
                DownloadService.close(failedService);
                throw t;
            }
        }
        DownloadService closingService = ((DownloadService.FileDownloadCallBack) callback).service;
        // Runs on every normal path, including when onFinish returned false or the install steps
        // threw.
        DownloadService.close(closingService);
    }

    /**
     * Builds the notification only when context.dismissNotificationProgress is false. The listener's onStart() runs in either
     * case.
     */
    public void showStartNotification(Request request, int id) {
        DownloadService context = ((DownloadService.FileDownloadCallBack) callback).service;
        // When this flag is set, no builder is stored here. onResponse then takes the
        // cancel-and-install path.
        if (!context.dismissNotificationProgress) {
            // Android 8.0 (API 26) and later require a channel before posting. The id
            // "app_update_id" must match the one given to the builder below.
            if (26 <= Build.VERSION.SDK_INT) {
                NotificationChannel notificationChannel = new NotificationChannel("app_update_id", "app_update_channel", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableVibration(false);
                notificationChannel.enableLights(false);
                context.notificationManager.createNotificationChannel(notificationChannel);
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "app_update_id");
            // Stored on the service so onResponse can later turn this same builder into the
            // completion notice.
            context.builder = builder;
            builder.setContentTitle("开始下载");
            builder.setContentText("正在连接服务器");
            // A small icon is required for the notification to be shown.
            builder.setSmallIcon(R.mipmap.lib_update_app_update_icon);

            // 将应用图标绘制为位图
            Drawable applicationIcon = context.getApplicationInfo().loadIcon(context.getPackageManager());
            // The launcher icon is drawn at its intrinsic size. Non-opaque icons use ARGB_8888 to
            // keep transparency. Opaque ones use RGB_565 at 2 bytes per pixel.
            Bitmap bitmap = Bitmap.createBitmap(applicationIcon.getIntrinsicWidth(),
                    applicationIcon.getIntrinsicHeight(),
                    applicationIcon.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            // Without bounds the drawable would draw into an empty rectangle, leaving the bitmap
            // blank.
            applicationIcon.setBounds(0, 0, applicationIcon.getIntrinsicWidth(), applicationIcon.getIntrinsicHeight());
            applicationIcon.draw(canvas);
            // 低版本系统上把大图标缩小到允许的最大尺寸
            if (bitmap != null && Build.VERSION.SDK_INT < 27) {
                Resources resources = builder.mContext.getResources();
                int maxWidth = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
                int maxHeight = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
                if (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight) {
                    // Uses the smaller ratio so both sides fit while keeping the aspect ratio. For
                    // example, a 128x96 icon with a 64x64 limit gives min(0.5, 0.667) = 0.5 and a
                    // 64x48 result. Math.max(1, …) keeps the divisor nonzero.
                    double scale = Math.min((double) maxWidth / Math.max(1, bitmap.getWidth()),
                            (double) maxHeight / Math.max(1, bitmap.getHeight()));
                    int scaledWidth = (int) Math.ceil(bitmap.getWidth() * scale);
                    bitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, (int) Math.ceil(bitmap.getHeight() * scale), true);
                }
            }
            builder.setLargeIcon(bitmap);
            // Ongoing keeps the user from swiping it away during the download. onResponse later
            // clears that flag.
            builder.setOngoing(true);
            builder.setAutoCancel(true);
            builder.setWhen(System.currentTimeMillis());
            // Id 0 is the slot that onResponse replaces and that onError and the install path
            // cancel.
            context.notificationManager.notify(0, context.builder.build());
        }
        DownloadService.DownloadCallback service = ((DownloadService.FileDownloadCallBack) callback).callback;
        if (service != null) {
            service.onStart();
        }
    }

}
