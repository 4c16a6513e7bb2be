// Stand-in for update-app (com.vector.update_app.UpdateAppManager): what the app's update check
// sets up; the answer of the update URL lets the app's UpdateCallback decide whether a newer
// version exists, and the offered file is downloaded once DownloadService is bound.
package com.vector.update_app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import com.vector.update_app.listener.ExceptionHandlerHelper;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;
import com.vector.update_app.service.DownloadService;

import java.util.Map;

public class UpdateAppManager {

    public Map<String, String> params;
    public Activity activity;
    public String appKey;
    public boolean isPost;
    public HttpManager httpManager;
    public String updateUrl;
    public UpdateAppBean updateApp;
    public String targetPath;

    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        httpManager = builder.httpManager;
        updateUrl = builder.updateUrl;
        appKey = builder.appKey;
        targetPath = builder.targetPath;
        isPost = builder.isPost;
        params = builder.params;
    }

    /** The answer of the update URL: the app's parseJson decides whether a newer version exists. */
    public static class CheckCallback implements HttpManager.Callback {

        private final UpdateAppManager manager;
        private final UpdateCallback callback;

        public CheckCallback(UpdateAppManager manager, UpdateCallback callback) {
            this.manager = manager;
            this.callback = callback;
        }

        @Override
        public void onResponse(String result) {
            callback.onAfter();
            try {
                manager.updateApp = callback.parseJson(result);
                if (manager.updateApp.isUpdate()) {
                    callback.hasNewApp(manager.updateApp, manager);
                } else {
                    callback.noNewApp("没有新版本");
                }
            } catch (Exception e) {
                ExceptionHandlerHelper.onException(e);
                callback.noNewApp(String.valueOf(e.getMessage()));
            }
        }

        @Override
        public void onError(String error) {
            callback.onAfter();
            callback.noNewApp(error);
        }
    }

    /** Starts the download once DownloadService is bound. */
    public static class DownloadConnection implements ServiceConnection {

        private final UpdateAppManager manager;
        private final DownloadService.DownloadCallback callback;

        public DownloadConnection(UpdateAppManager manager, DownloadService.DownloadCallback callback) {
            this.manager = manager;
            this.callback = callback;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ((DownloadService.DownloadBinder) service).start(manager.updateApp, callback);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    /**
     * themeColor and updateDialogFragmentListener are held here but build() passes neither to the
     * manager, since this stub shows no update dialog. In the library they color that dialog and
     * hear when it is cancelled.
     */
    public static class Builder {

        public Activity activity;
        public HttpManager httpManager;
        public String updateUrl;
        public int themeColor;
        public String appKey;
        public String targetPath;
        public boolean isPost;
        public Map<String, String> params;
        public IUpdateDialogFragmentListener updateDialogFragmentListener;

        /** The manager; the download folder defaults to the cache (or Downloads). */
        public UpdateAppManager build() {
            if (activity == null || httpManager == null || TextUtils.isEmpty(updateUrl)) {
                throw new NullPointerException("必要参数不能为空");
            }
            if (TextUtils.isEmpty(targetPath)) {
                java.io.File dir = activity.getExternalCacheDir();
                targetPath = dir != null ? dir.getAbsolutePath()
                        : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            }
            if (TextUtils.isEmpty(appKey)) {
                try {
                    appKey = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("UPDATE_APP_KEY");
                } catch (Exception e) {
                    appKey = null;
                }
            }
            return new UpdateAppManager(this);
        }
    }
}
