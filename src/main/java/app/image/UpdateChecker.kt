package app.image

import android.app.Activity
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Environment
import android.text.TextUtils
import android.widget.Toast
import app.net.okhttp.HttpRequester
import com.vector.update_app.service.DownloadService
import com.elmefen.btbox.base.AppApplication
import java.util.HashMap

object UpdateChecker {
    fun checkUpdate(context: Activity, showLatestToast: Boolean) {
        val params = HashMap<String, String>()
        params["cpsid"] = AppApplication.sessionToken
        params["version"] = b.p.a.b.d.c.a.e(context).toString()
        val builder = b.r.a.h.a()
        builder.a = context
        builder.b = HttpRequester()
        builder.c = "http://update.example/cdcloud/update/versionCode"
        val errorListener = UpdateErrorListener
        if (b.r.a.l.b_2.a == null) {
            synchronized(b.r.a.l.b_2::class.java) {
                if (b.r.a.l.b_2.a == null) {
                    b.r.a.l.b_2.a = errorListener
                }
            }
        }
        builder.g = false
        builder.h = params
        builder.d = -21411
        builder.i = EmptyUpdateListener
        if (builder.a == null || builder.b == null || TextUtils.isEmpty(builder.c)) {
            throw NullPointerException("必要参数不能为空")
        }
        // Download directory: internal cache when external storage is unavailable, else external cache or Downloads
        if (TextUtils.isEmpty(builder.f)) {
            var absolutePath: String
            if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED && Environment.isExternalStorageRemovable()) {
                absolutePath = builder.a.cacheDir.absolutePath
            } else {
                try {
                    absolutePath = builder.a.externalCacheDir!!.absolutePath
                } catch (e: Exception) {
                    e.printStackTrace()
                    absolutePath = ""
                }
                if (TextUtils.isEmpty(absolutePath)) {
                    absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
                }
            }
            builder.f = absolutePath
        }
        if (TextUtils.isEmpty(builder.e)) {
            val appContext = builder.a
            var appKey: String?
            try {
                appKey = appContext.packageManager.getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA).metaData!!
                    .getString("UPDATE_APP_KEY")
            } catch (e: Exception) {
                e.printStackTrace()
                appKey = null
            }
            if (!TextUtils.isEmpty(appKey)) {
                builder.e = appKey
            }
        }
        val manager = b.r.a.h(builder, null)
        val callback = UpdateCallback(context, showLatestToast)
        if (!DownloadService.f && !b.r.a.j.B0) {
            val requestParams = HashMap<String, String>()
            if (!TextUtils.isEmpty(manager.f)) {
                requestParams["appKey"] = manager.f
            }
            val info: PackageInfo? = b.p.a.b.c.b.a.f(manager.b)
            var versionName = if (info != null) info.versionName else ""
            if (versionName.endsWith("-debug")) {
                versionName = versionName.substring(0, versionName.lastIndexOf('-'))
            }
            if (!TextUtils.isEmpty(versionName)) {
                requestParams["version"] = versionName
            }
            val customParams = manager.a
            if (customParams != null && !customParams.isEmpty()) {
                requestParams.clear()
                requestParams.putAll(manager.a)
            }
            if (manager.i) {
                manager.c.i(manager.d, requestParams, b.r.a.e(manager, callback))
            } else {
                manager.c.j(manager.d, requestParams, b.r.a.f(manager, callback))
            }
        } else {
            Toast.makeText(manager.b, "app正在更新", Toast.LENGTH_SHORT).show()
        }
    }

}
