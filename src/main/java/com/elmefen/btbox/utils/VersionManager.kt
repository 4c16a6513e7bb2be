/*
 * Checks a remote endpoint for a newer build and, if one exists, walks the user through
 * downloading and installing it. The query sends the agent id and installed version code, and
 * `parseJson` turns the reply into an `UpdateAppBean` whose Yes/No flag decides whether
 * `hasNewApp` or `noNewApp` is called. `hasNewApp` shows an `UpdateVersionDialog` in an XPopup.
 * When the user confirms, storage permissions are requested, the download is started, and its
 * progress is shown in the dialog. The finished APK is installed only when its package name and
 * signatures match the running app.
 */
package com.elmefen.btbox.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.tbruyelle.rxpermissions2.RxPermissions
import com.vector.update_app.UpdateAppBean
import com.vector.update_app.UpdateAppManager
import com.vector.update_app.UpdateCallback
import com.vector.update_app.service.DownloadService
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.utils.version.UpdateAppHttpUtil
import com.elmefen.btbox.view.dialog.UpdateVersionDialog
import org.json.JSONException
import org.json.JSONObject
import java.io.File

object VersionManager {

    /**
     * `isNoNewVersion` only decides whether a "no update" toast appears. It defaults to false, so
     * callers can run a silent check.
     */
    fun checkVersion(context: Activity,isNoNewVersion:Boolean=false) {
        // These become query parameters because `setPost(false)` makes the check a GET request:
        // the agent id and the version code of the installed build.
        val map = HashMap<String, String>()
        map["cpsid"] = AppApplication.VHSDK_AGENT
        map["version"] = AppUtils.getVersionCode(context).toString()
        UpdateAppManager.Builder()
            .setActivity(context)
            .setHttpManager(UpdateAppHttpUtil())
            .setUpdateUrl("http://update.example/cdcloud/update/versionCode")
            .handleException { obj: Exception -> obj.printStackTrace() }
            .setPost(false)
            .setParams(map)
            .setThemeColor(-21411)
            .setUpdateDialogFragmentListener { }
            .build()
            .checkNewApp(object : UpdateCallback() {
                /**
                 * 解析json,自定义协议
                 *
                 * @param json 服务器返回的json
                 * @return UpdateAppBean
                 */
                override fun parseJson(json: String): UpdateAppBean {
                    // If parsing throws, this bean is returned with none of its fields set.
                    val updateAppBean = UpdateAppBean()
                    try {
                        val jsonObject = JSONObject(json)
                        // The reply must hold an object under "d". A missing "d" makes
                        // `getJSONObject` throw `JSONException`, which the catch below handles.
                        val data = jsonObject.getJSONObject("d")
                        val version = data.optString("version")
                        val versionCode = AppUtils.getVersionCode(context)
                        // The flag is "Yes" only when the installed code is strictly lower. For
                        // example, installed 12 with server "13" gives Yes, while server "12"
                        // gives No. `setConstraint(false)` leaves the update optional.
                        updateAppBean
                            .setUpdate(if (versionCode < version.toInt()) "Yes" else "No") //（必须）（UpdateAppBean）是否更新Yes,No
                            .setNewVersion(version) //（必须）（UpdateAppBean）新版本号
                            .setApkFileUrl(data.optString("download_url")) //（必须）（UpdateAppBean）apk下载地址
                            .setConstraint(false) //（必须）（UpdateAppBean）apk是否强制更新
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    return updateAppBean
                }

                /**
                 * 有新版本
                 *
                 * @param updateApp        新版本信息
                 * @param updateAppManager app更新管理器
                 */
                override fun hasNewApp(updateApp: UpdateAppBean?, updateAppManager: UpdateAppManager) {

                    // The listener is attached before XPopup shows the dialog. Pressing back or
                    // tapping outside closes the dialog without downloading.
                    val updateVersionDialog =
                        UpdateVersionDialog(context).apply {
                            setOnUpdateVersionListener(object :
                                UpdateVersionDialog.OnUpdateVersionListener {
                                override fun onUpdateVersion() {

                                    // This cast requires the calling Activity to be a
                                    // `FragmentActivity`. The download is started inside the
                                    // permission subscription, so it runs only once the request
                                    // has emitted.
                                    RxPermissions(context as FragmentActivity)
                                        .request(
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        )
                                        .subscribe {
                                            // Each download callback drives the same dialog
                                            // instance: the start state, a progress value, then
                                            // the finished state.
                                            updateAppManager
                                                .download(object : DownloadService.DownloadCallback {
                                                    override fun onStart() {

                                                        setDownStart()
                                                    }

                                                    override fun onProgress(
                                                        progress: Float,
                                                        totalSize: Long
                                                    ) {
                                                        setProgress(progress)
                                                    }

                                                    override fun setMax(totalSize: Long) {
                                                    }

                                                    // The dialog is marked finished and then dismissed
                                                    // whether or not the install runs. A file that fails
                                                    // the signature check is simply left uninstalled.
                                                    override fun onFinish(file: File): Boolean {
                                                        setDownFinish()

                                                        if (isSignedLikeThisApp(context, file)) {
                                                            AppUtils.installApk(
                                                                context,
                                                                file
                                                            )
                                                        }
                                                        dismiss()
                                                        return true
                                                    }

                                                    override fun onInstallAppAndAppOnForeground(file: File): Boolean {
                                                        return true
                                                    }

                                                    override fun onError(msg: String) {
                                                    }
                                                })

                                        }

                                }
                            })
                        }
                    XPopup.Builder(context)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .asCustom(updateVersionDialog)
                        .show()

                }

                /**
                 * 没有新版本
                 */
                override fun noNewApp(error: String?) {
                    // The toast appears only for checks that asked for it, such as a manual check
                    // started by the user.
                    if (isNoNewVersion){
                        Toast.makeText(context, "已经是最新版本", Toast.LENGTH_SHORT).show()
                    }

                }

                override fun onBefore() {}
                override fun onAfter() {}
            })
    }

    /**
     * `GET_SIGNATURES` and `PackageInfo.signatures` are deprecated APIs, hence the suppression.
     * This helper compares the downloaded archive with the installed package and returns false on
     * any null info, null signatures or exception.
     */
    @Suppress("DEPRECATION")
    private fun isSignedLikeThisApp(context: Activity, file: File): Boolean {
        return try {
            val pm = context.packageManager
            val archive = pm.getPackageArchiveInfo(file.absolutePath, PackageManager.GET_SIGNATURES)
                ?: return false
            val installed = pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            val archiveSigs = archive.signatures ?: return false
            val installedSigs = installed.signatures ?: return false
            // Signatures are compared as sets, so order and duplicates do not matter. The
            // non-empty check stops two empty signature sets from counting as a match.
            archive.packageName == context.packageName &&
                    archiveSigs.isNotEmpty() &&
                    archiveSigs.toSet() == installedSigs.toSet()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
