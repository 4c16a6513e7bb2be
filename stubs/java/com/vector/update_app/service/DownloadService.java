// Stand-in for update-app (com.vector.update_app.service.DownloadService): the bound service that
// downloads the offered APK through the app's HttpManager, whose download shows the service's
// notification and hands the file to the callback. It installs nothing itself.
package com.vector.update_app.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.vector.update_app.HttpManager;
import com.vector.update_app.UpdateAppBean;

import java.io.File;

public class DownloadService extends Service {

    /** Whether an update download is under way. */
    public static boolean isRunning;
    public NotificationManager notificationManager;
    public NotificationCompat.Builder builder;
    /** No progress notification is shown when set. */
    public boolean dismissNotificationProgress;

    public interface DownloadCallback {
        void onStart();

        void onProgress(float progress, long totalSize);

        void setMax(long totalSize);

        /** Whether the service may go on (notify or install) with the file. */
        boolean onFinish(File file);

        void onError(String msg);

        /** Whether the app takes care of the file itself when it is in the foreground. */
        boolean onInstallAppAndAppOnForeground(File file);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new DownloadBinder();
    }

    /** Ends the download: the service stops and another update may start. */
    public static void close(DownloadService service) {
        service.stopSelf();
        isRunning = false;
    }

    public class DownloadBinder extends Binder {

        public void start(UpdateAppBean updateApp, DownloadCallback callback) {
            String url = updateApp.apkFileUrl;
            String fileName = url.substring(url.lastIndexOf('/') + 1);
            if (!fileName.endsWith(".apk")) {
                fileName = "update.apk";
            }
            new File(updateApp.targetPath).mkdirs();
            updateApp.httpManager.download(url, updateApp.targetPath, fileName, new FileDownloadCallBack(DownloadService.this, callback));
        }
    }

    /** The service and the callback that the app's download reports to. */
    public static class FileDownloadCallBack implements HttpManager.FileCallback {

        public final DownloadService service;
        public final DownloadCallback callback;

        public FileDownloadCallBack(DownloadService service, DownloadCallback callback) {
            this.service = service;
            this.callback = callback;
        }
    }
}
