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
import com.vector.update_app.service.DownloadService
import com.elmefen.btbox.R
import com.elmefen.btbox.view.dialog.UpdateVersionDialog
import io.reactivex.functions.Consumer
import java.util.Objects
import org.json.JSONException
import org.json.JSONObject

class UpdateCallback(private val activity: Activity, private val showLatestToast: Boolean) : b.r.a.i() {

    override fun a(responseHolder: b.r.a.c?, updateAppManager: b.r.a.h) {
        val updateVersionDialog = UpdateVersionDialog(activity)
        updateVersionDialog.setOnUpdateVersionListener(object : UpdateVersionDialog.OnUpdateVersionListener {
            override fun onUpdateRequested() {
                RxPermissions(activity as FragmentActivity).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(object : Consumer<Boolean> {
                        override fun accept(aBoolean: Boolean?) {
                            val manager = updateAppManager
                            val downloadListener = UpdateDownloadListener(this)
                            val updateApp = manager.g
                            Objects.requireNonNull(updateApp, "updateApp 不能为空")
                            updateApp.j = manager.h
                            updateApp.i = manager.c
                            val appContext = manager.b.applicationContext
                            val connection = b.r.a.g(manager, downloadListener)
                            val isDownloading = DownloadService.f
                            val intent = Intent(appContext, DownloadService::class.java)
                            appContext.startService(intent)
                            appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)
                            DownloadService.f = true
                        }
                    })
            }
        })
        val popupInfo = b.m.b.d.d()
        popupInfo.k = R.color.black
        popupInfo.a = !responseHolder?.g!!
        popupInfo.b = !responseHolder?.g!!
        val popupView: BasePopupView = updateVersionDialog
        if (popupView !is CenterPopupView && popupView !is BottomPopupView && popupView !is AttachPopupView
            && popupView !is ImageViewerPopupView) {
            val isPositionPopup = popupView is PositionPopupView
        }
        popupView.a_4 = popupInfo
        popupView.b2()
    }

    override fun d(json: String): b.r.a.c {
        val holder = b.r.a.c()

        try {
            val jsonObject = JSONObject(json)
            val body = jsonObject.getJSONObject("d")

            val version: String = body.optString("version")
            val localVersion = b.p.a.b.d.c.a.e(activity)
            holder.a = (if (localVersion < Integer.parseInt(version)) "Yes" else "No")
            holder.b = (version)

            //apk 链接
            holder.c = (body.optString("download_url"))
            holder.g = false
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return holder
    }

    override fun b(s: String?) {
        if (showLatestToast) {
            Toast.makeText(activity, "已经是最新版本", Toast.LENGTH_SHORT).show()
        }
    }

    override fun c() {

    }
}
