// Stand-in for update-app (com.vector.update_app.UpdateAppManager): asks the update URL through
// the app's HttpManager, lets the app's UpdateCallback decide whether a newer version exists, and
// downloads the offered file through DownloadService.
package com.vector.update_app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.ExceptionHandlerHelper;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;
import com.vector.update_app.service.DownloadService;
import com.vector.update_app.utils.AppUpdateUtils;

import java.util.HashMap;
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

    public void checkNewApp(UpdateCallback callback) {
        callback.onBefore();
        if (DownloadService.isRunning || UpdateDialogFragment.isShow) {
            callback.onAfter();
            Toast.makeText(activity, "app正在更新", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> query = new HashMap<>();
        if (!TextUtils.isEmpty(appKey)) {
            query.put("appKey", appKey);
        }
        PackageInfo info = AppUpdateUtils.getPackageInfo(activity);
        String versionName = info != null ? info.versionName : "";
        if (versionName != null && versionName.endsWith("-debug")) {
            versionName = versionName.substring(0, versionName.lastIndexOf('-'));
        }
        if (!TextUtils.isEmpty(versionName)) {
            query.put("version", versionName);
        }
        if (params != null && !params.isEmpty()) {
            query.clear();
            query.putAll(params);
        }
        if (isPost) {
            httpManager.asyncPost(updateUrl, query, new CheckCallback(this, callback));
        } else {
            httpManager.asyncGet(updateUrl, query, new CheckCallback(this, callback));
        }
    }

    /** Downloads the offered version; the callback hears start, progress, finish and errors. */
    public void download(DownloadService.DownloadCallback callback) {
        updateApp.targetPath = targetPath;
        updateApp.httpManager = httpManager;
        Context context = activity.getApplicationContext();
        Intent intent = new Intent(context, DownloadService.class);
        context.startService(intent);
        context.bindService(intent, new DownloadConnection(this, callback), Context.BIND_AUTO_CREATE);
        DownloadService.isRunning = true;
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

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder handleException(ExceptionHandler handler) {
            ExceptionHandlerHelper.init(handler);
            return this;
        }

        public Builder setPost(boolean isPost) {
            this.isPost = isPost;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) {
            this.updateDialogFragmentListener = listener;
            return this;
        }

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
