/*
 * Hooks the update library's check into this app: parseJson turns the server reply into an
 * UpdateAppBean, and the library then calls hasNewApp or noNewApp. hasNewApp shows an
 * UpdateVersionDialog. When the user asks to update, it requests storage permissions and then
 * starts and binds DownloadService, with UpdateDownloadListener reporting progress back to the
 * dialog. The activity passed in is used for the dialog, for the version lookup and for toasts,
 * and it must be a FragmentActivity for the permission request.
 */
package app.image

import com.tbruyelle.rxpermissions2.RxPermissions
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.core.PositionPopupView
import com.vector.update_app.UpdateAppBean
import com.vector.update_app.UpdateAppManager
import com.vector.update_app.service.DownloadService
import com.elmefen.btbox.R
import com.elmefen.btbox.view.dialog.UpdateVersionDialog
import io.reactivex.functions.Consumer
import java.util.Objects
import org.json.JSONException
import org.json.JSONObject
import app.util.ApkInstaller

class UpdateCallback(private val activity: Activity, private val showLatestToast: Boolean) : com.vector.update_app.UpdateCallback() {

    /**
     * responseHolder must be non-null, because its constraint flag is read with a non-null
     * assertion below.
     */
    override fun hasNewApp(responseHolder: UpdateAppBean?, updateAppManager: UpdateAppManager) {
        val updateVersionDialog = UpdateVersionDialog(activity)
        updateVersionDialog.setOnUpdateVersionListener(object : UpdateVersionDialog.OnUpdateVersionListener {
            override fun onUpdateRequested() {
                // The activity is cast to FragmentActivity here, so any other Activity throws
                // ClassCastException once the user taps update.
                RxPermissions(activity as FragmentActivity).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(object : Consumer<Boolean> {
                        // The granted flag is not read, so the download setup below runs whatever
                        // the permission result is.
                        override fun accept(aBoolean: Boolean?) {
                            val manager = updateAppManager
                            val downloadListener = UpdateDownloadListener(updateVersionDialog, activity)
                            val updateApp = manager.updateApp
                            // Stops with a NullPointerException carrying this message before any
                            // download setup if the manager has no parsed bean.
                            Objects.requireNonNull(updateApp, "updateApp 不能为空")
                            updateApp.targetPath = manager.targetPath
                            updateApp.httpManager = manager.httpManager
                            val appContext = manager.activity.applicationContext
                            val connection = UpdateAppManager.DownloadConnection(manager, downloadListener)
                            val isDownloading = DownloadService.isRunning
                            val intent = Intent(appContext, DownloadService::class.java)
                            // The service is started and then bound, so it keeps running after the
                            // connection is unbound. The static isRunning flag is what
                            // UpdateChecker reads to refuse a second check while downloading.
                            appContext.startService(intent)
                            appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)
                            DownloadService.isRunning = true
                        }
                    })
            }
        })
        val popupInfo = com.lxj.xpopup.core.PopupInfo()
        popupInfo.navigationBarColor = activity.resources.getColor(R.color.black)
        // parseJson sets constraint to false on success, so back press and outside taps dismiss
        // the dialog. A true constraint would make the dialog impossible to dismiss this way.
        popupInfo.isDismissOnBackPressed = !responseHolder?.constraint!!
        popupInfo.isDismissOnTouchOutside = !responseHolder?.constraint!!
        val popupView: BasePopupView = updateVersionDialog
        if (popupView !is CenterPopupView && popupView !is BottomPopupView && popupView !is AttachPopupView
            && popupView !is ImageViewerPopupView) {
            val isPositionPopup = popupView is PositionPopupView
        }
        popupView.popupInfo = popupInfo
        popupView.show()
    }

    /**
     * Expects a JSON object whose "d" object holds a numeric version string and download_url.
     * getJSONObject throws if "d" is missing, and that lands in the catch below.
     */
    override fun parseJson(json: String): UpdateAppBean {
        val holder = UpdateAppBean()

        try {
            val jsonObject = JSONObject(json)
            val body = jsonObject.getJSONObject("d")

            val version: String = body.optString("version")
            val localVersion = ApkInstaller.getVersionCode(activity)
            // The remote version is compared as an integer against the installed version code:
            // local 5 with remote "7" gives "Yes", and remote "5" gives "No". A blank or
            // non-numeric version throws NumberFormatException, which the JSONException catch does
            // not handle.
            holder.update = (if (localVersion < Integer.parseInt(version)) "Yes" else "No")
            holder.newVersion = (version)

            //apk 链接
            holder.apkFileUrl = (body.optString("download_url"))
            holder.constraint = false
        } catch (e: JSONException) {
            // On malformed JSON the bean comes back holding only the fields set before the
            // failure, and it keeps its default constraint.
            e.printStackTrace()
        }

        return holder
    }

    /**
     * A toast appears only for checks the user started, so silent background checks stay quiet.
     */
    override fun noNewApp(s: String?) {
        if (showLatestToast) {
            Toast.makeText(activity, "已经是最新版本", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onAfter() {

    }
}
