package app.net.okhttp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.Toast;

import b.v.a.a.e.c;

import com.vector.update_app.service.DownloadService;
import com.elmefen.btbox.R;

import androidx.core.app.NotificationCompat;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import m0.k.c.g;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Every method casts callback to DownloadService.c, so any other b_2 implementation fails with
 * ClassCastException. Notification id 0 is shared by the start, completion and cancel calls.
 */
public final class DownloadCallback extends c {

    private final b.r.a.a.b_2 callback;

    public DownloadCallback(b.r.a.a.b_2 callback, String path, String fileName, String dirPath, String dirFileName) {
        super(dirPath, dirFileName);
        this.callback = callback;
    }

    /**
     * Builds the error text. Timeout is checked first, then connect failure, then the HTTP code:
     * 500 and above, 400 to 499, and anything else (e.g. 200 or 302) is shown as unknown with its
     * code.
     */
    @Override
    public void a(Call call, Response response, Exception e, int id) {
        g.e(call, "call");
        g.e(response, "response");
        g.e(e, "e");
        String msg;
        boolean flag = e instanceof SocketTimeoutException;
        if (flag) {
            msg = "网络连接超时，请稍候重试";
        } else if (e instanceof ConnectException) {
            msg = "服务器网络异常或宕机，请稍候重试";
        } else {
            int code = response.code();
            if (code >= 500) {
                msg = "服务器异常，请稍候重试";
            } else if (400 <= code && code < 500) {
                msg = "接口异常，请稍候重试";
            } else {
                msg = String.format("未知异常 code = %d，请稍候重试", code);
            }
        }
        Toast.makeText(((DownloadService.c) this.callback).this$0, "更新新版本出错，" + msg, Toast.LENGTH_SHORT).show();
        DownloadService.b_2 service = ((DownloadService.c) this.callback).a;
        // The listener is optional; without it only the toast reports the error.
        if (service != null) {
            service.a(msg);
        }
        DownloadService context = ((DownloadService.c) this.callback).this$0;
        // Failures while cancelling or closing are printed, so this handler does not throw.
        try {
            context.a_4.cancel(0);
            DownloadService.a(context);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * If a listener exists and its d(response) returns false, the notification and install steps
     * are skipped and only the close at the end runs.
     */
    @Override
    public void b(Object result, int id) {
        File response = (File) result;
        g.e(response, "response");
        DownloadService.b_2 service = ((DownloadService.c) callback).a;
        if (service == null || service.d(response)) {
            try {
                DownloadService downloadService = ((DownloadService.c) callback).this$0;
                DownloadService service3 = ((DownloadService.c) callback).this$0;
                // This path replaces the progress notification with a tap-to-install one. The
                // other path cancels it and calls h, unless the listener's f(response) returns
                // true.
                if (!b.p.a.b.c.b.a.i(downloadService) && service3.c != null) {
                    Intent intent = b.p.a.b.c.b.a.e(service3, response);
                    // FLAG_UPDATE_CURRENT makes a reused PendingIntent with request code 0 carry
                    // this intent's extras.
                    PendingIntent contentIntent = PendingIntent.getActivity(((DownloadService.c) callback).this$0, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    DownloadService service2 = ((DownloadService.c) callback).this$0;
                    NotificationCompat.Builder v = service2.c;
                    v.setContentIntent(contentIntent);
                    v.setContentTitle(b.p.a.b.c.b.a.d(service2));
                    v.setContentText("下载完成，请点击安装");
                    v.setProgress(0, 0, false);
                    // -1 sets every bit, which enables all of sound, vibration and lights.
                    v.setDefaults(Notification.DEFAULT_ALL);
                    Notification notification = v.build();
                    // Auto-cancel dismisses the notification once it is tapped.
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    service2.a_4.notify(0, notification);
                } else {
                    DownloadService foregroundService = ((DownloadService.c) callback).this$0;
                    foregroundService.a_4.cancel(0);
                    DownloadService.b_2 service1 = ((DownloadService.c) callback).a;
                    if (service1 == null || !service1.f(response)) {
                        b.p.a.b.c.b.a.h(((DownloadService.c) this.callback).this$0, response);
                    }
                }
                // DownloadService.a must tolerate repeated calls. The normal path reaches it here
                // and again after the try block.
                DownloadService finishedService = ((DownloadService.c) callback).this$0;
                DownloadService.a(finishedService);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable t) {
                DownloadService failedService = ((DownloadService.c) callback).this$0;
                DownloadService.a(failedService);
                throw t;
            }
        }
        DownloadService closingService = ((DownloadService.c) callback).this$0;
        DownloadService.a(closingService);
    }

    /**
     * Builds the notification only when context.d is false. The listener's b() runs in either
     * case.
     */
    public void showStartNotification(Request request, int id) {
        DownloadService context = ((DownloadService.c) callback).this$0;
        if (!context.d) {
            // Channels exist only from API 26. The channel id must match the one given to the
            // builder, and re-creating an existing channel is harmless.
            if (26 <= Build.VERSION.SDK_INT) {
                NotificationChannel notificationChannel = new NotificationChannel("app_update_id", "app_update_channel", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableVibration(false);
                notificationChannel.enableLights(false);
                context.a_4.createNotificationChannel(notificationChannel);
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "app_update_id");
            context.c = builder;
            builder.setContentTitle("开始下载");
            builder.setContentText("正在连接服务器");
            builder.setSmallIcon(R.mipmap.lib_update_app_update_icon);

            // 将应用图标绘制为位图
            Drawable applicationIcon;
            try {
                applicationIcon = context.getPackageManager().getApplicationIcon(context.getPackageName());
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                applicationIcon = null;
            }
            // Transparent icons need ARGB_8888. Opaque ones use RGB_565, which drops alpha and
            // uses half the memory.
            Bitmap bitmap = Bitmap.createBitmap(applicationIcon.getIntrinsicWidth(),
                    applicationIcon.getIntrinsicHeight(),
                    applicationIcon.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            applicationIcon.setBounds(0, 0, applicationIcon.getIntrinsicWidth(), applicationIcon.getIntrinsicHeight());
            applicationIcon.draw(canvas);
            // 低版本系统上把大图标缩小到允许的最大尺寸
            if (bitmap != null && Build.VERSION.SDK_INT < 27) {
                Resources resources = builder.mContext.getResources();
                int maxWidth = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
                int maxHeight = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
                if (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight) {
                    // The max(1, ...) avoids dividing by zero. Example: a 192x192 icon with a
                    // 64x64 limit gives scale 0.333, so the result is 64x64.
                    double scale = Math.min((double) maxWidth / Math.max(1, bitmap.getWidth()),
                            (double) maxHeight / Math.max(1, bitmap.getHeight()));
                    int scaledWidth = (int) Math.ceil(bitmap.getWidth() * scale);
                    bitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, (int) Math.ceil(bitmap.getHeight() * scale), true);
                }
            }
            builder.setLargeIcon(bitmap);
            builder.setOngoing(true);
            builder.setAutoCancel(true);
            builder.setWhen(System.currentTimeMillis());
            // Posted with id 0 so that later notify(0) or cancel(0) calls replace it.
            context.a_4.notify(0, context.c.build());
        }
        DownloadService.b_2 service = ((DownloadService.c) callback).a;
        if (service != null) {
            service.b();
        }
    }

}
