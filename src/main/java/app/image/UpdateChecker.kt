/*
 * Builds an UpdateAppManager by hand and starts a version check, with UpdateCallback receiving the
 * result. The steps run in order: request params, the HTTP client and URL, the global exception
 * handler, then the download directory and app key defaults. After that the manager is built and a
 * GET or POST is sent. The check is skipped with a toast if DownloadService is running or the
 * update dialog is showing. Both are static library flags shared with UpdateCallback.
 */
package app.image

import android.app.Activity
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Environment
import android.text.TextUtils
import android.widget.Toast
import app.net.okhttp.HttpRequester
import com.vector.update_app.UpdateAppManager
import com.vector.update_app.UpdateDialogFragment
import com.vector.update_app.listener.ExceptionHandlerHelper
import com.vector.update_app.service.DownloadService
import com.vector.update_app.utils.AppUpdateUtils
import com.elmefen.btbox.base.AppApplication
import java.util.HashMap
import app.util.ApkInstaller

object UpdateChecker {
    /**
     * showLatestToast is passed through to UpdateCallback and controls whether "already latest" is
     * shown.
     */
    fun checkUpdate(context: Activity, showLatestToast: Boolean) {
        val params = HashMap<String, String>()
        params["cpsid"] = AppApplication.sessionToken
        params["version"] = ApkInstaller.getVersionCode(context).toString()
        val builder = UpdateAppManager.Builder()
        builder.activity = context
        builder.httpManager = HttpRequester()
        builder.updateUrl = "http://update.example/cdcloud/update/versionCode"
        val errorListener = UpdateErrorListener
        // The handler is installed at most once per process, using a double-checked lock on the
        // helper class so concurrent checks cannot race to set it.
        if (ExceptionHandlerHelper.exceptionHandler == null) {
            synchronized(ExceptionHandlerHelper::class.java) {
                if (ExceptionHandlerHelper.exceptionHandler == null) {
                    ExceptionHandlerHelper.exceptionHandler = errorListener
                }
            }
        }
        builder.isPost = false
        builder.params = params
        builder.themeColor = -21411
        builder.updateDialogFragmentListener = EmptyUpdateListener
        // This cannot trigger with the values assigned just above, but it keeps the builder's
        // required-field rule.
        if (builder.activity == null || builder.httpManager == null || TextUtils.isEmpty(builder.updateUrl)) {
            throw NullPointerException("必要参数不能为空")
        }
        // Download directory: internal cache when external storage is unavailable, else external cache or Downloads
        if (TextUtils.isEmpty(builder.targetPath)) {
            var absolutePath: String
            // Internal cache is used only when external storage is both unmounted and removable.
            // Otherwise the external cache is tried, with the public Downloads directory as the
            // fallback when that is null or empty.
            if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED && Environment.isExternalStorageRemovable()) {
                absolutePath = builder.activity.cacheDir.absolutePath
            } else {
                try {
                    absolutePath = builder.activity.externalCacheDir!!.absolutePath
                } catch (e: Exception) {
                    e.printStackTrace()
                    absolutePath = ""
                }
                if (TextUtils.isEmpty(absolutePath)) {
                    absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
                }
            }
            builder.targetPath = absolutePath
        }
        if (TextUtils.isEmpty(builder.appKey)) {
            val appContext = builder.activity
            var appKey: String?
            try {
                // Missing meta-data throws through the non-null assertion, is caught, and leaves
                // appKey unset.
                appKey = appContext.packageManager.getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA).metaData!!
                    .getString("UPDATE_APP_KEY")
            } catch (e: Exception) {
                e.printStackTrace()
                appKey = null
            }
            if (!TextUtils.isEmpty(appKey)) {
                builder.appKey = appKey
            }
        }
        val manager = builder.build()
        val callback = UpdateCallback(context, showLatestToast)
        if (!DownloadService.isRunning && !UpdateDialogFragment.isShow) {
            val requestParams = HashMap<String, String>()
            if (!TextUtils.isEmpty(manager.appKey)) {
                requestParams["appKey"] = manager.appKey
            }
            val info: PackageInfo? = AppUpdateUtils.getPackageInfo(manager.activity)
            var versionName = if (info != null) info.versionName else ""
            // Strips a debug suffix, so "1.2.0-debug" is sent as "1.2.0".
            if (versionName.endsWith("-debug")) {
                versionName = versionName.substring(0, versionName.lastIndexOf('-'))
            }
            if (!TextUtils.isEmpty(versionName)) {
                requestParams["version"] = versionName
            }
            val customParams = manager.params
            // Custom params replace everything gathered above. Because cpsid and version are
            // always set here, the appKey and versionName entries are discarded and the numeric
            // version code is sent instead.
            if (customParams != null && !customParams.isEmpty()) {
                requestParams.clear()
                requestParams.putAll(manager.params)
            }
            // isPost was set to false above, so the GET branch is the one taken.
            if (!manager.isPost) {
                manager.httpManager.asyncGet(manager.updateUrl, requestParams, UpdateAppManager.CheckCallback(manager, callback))
            } else {
                manager.httpManager.asyncPost(manager.updateUrl, requestParams, UpdateAppManager.CheckCallback(manager, callback))
            }
        } else {
            Toast.makeText(manager.activity, "app正在更新", Toast.LENGTH_SHORT).show()
        }
    }

}
