/*
 * Handles a tap on the row's action button by reading back the label that DownloadListAdapter
 * wrote. "暂停" or "等待" pauses the task, and "打开" launches the installed app. Any other label first
 * asks for storage read and write permissions through RxPermissions. After they are granted, "安装"
 * installs the downloaded APK, or on Android O and later opens the unknown-sources settings page
 * when installs are not allowed. Any other label restarts the download, or sends the user to the
 * game detail screen when the task status is 4.
 */
package app.adapter

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.lzy.okgo.model.Progress
import com.lzy.okserver.download.DownloadTask
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tbruyelle.rxpermissions2.RxPermissions
import com.elmefen.btbox.bean.ApkModel
import com.elmefen.btbox.ui.activity.GameDetailActivity
import kotlinx.android.synthetic.main.list_item_my_download.view.*
import java.io.File
import app.util.ApkInstaller

class InstallClickListener(
    val adapter: DownloadListAdapter,
    val holder: BaseViewHolder,
    val taskRef: DownloadTask,
    val apkRef: ApkModel,
    val task: Progress
) : View.OnClickListener {

  override fun onClick(view: View) {

    if (holder.itemView.tv_item_my_download_pull.text == "暂停" || holder.itemView.tv_item_my_download_pull.text == "等待") {
      taskRef.pause()
    } else {

     if(holder.itemView.tv_item_my_download_pull.text == "打开"){
       ApkInstaller.launchApp(adapter.context, apkRef.packageName)
     }else{
       // This cast needs the adapter's context to be a FragmentActivity. The label is checked
       // again inside subscribe, so the value used is the one present when the permission result
       // arrives, not the one at tap time.
       RxPermissions(this.adapter.context as FragmentActivity)
           .request(
               Manifest.permission.READ_EXTERNAL_STORAGE,
               Manifest.permission.WRITE_EXTERNAL_STORAGE
           )
           .subscribe { granted ->
             if (granted) { // All requested permissions are granted
               if (holder.itemView.tv_item_my_download_pull.text == "安装") {
                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                 // canRequestPackageInstalls exists only from API 26, which is why it is behind
                 // the SDK check.
                 var canInstall = adapter.context.packageManager.canRequestPackageInstalls()
                   if(canInstall){
                     ApkInstaller.installApk(adapter.context, File(task.filePath))
                   }else{
                     Toast.makeText(adapter.context, "请授予盒子安装未知来源应用的权限", Toast.LENGTH_SHORT).show()
                     // Opens the unknown-sources settings screen for this app's own package.
                     val packageURI: Uri = Uri.parse("package:com.elmefen.btbox")
                     val intent: Intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
                     (adapter.context as AppCompatActivity).startActivityForResult(intent, 10086)
                   }
                } else {
                  ApkInstaller.installApk(adapter.context, File(task.filePath))
                }
           } else {
          // Status 0 and 4 both show "下载", so status is read here to send failed downloads to the
          // detail page instead of restarting them. "继续" and a deleted file's "下载" reach start().
          if (task.status == 4) {
            Toast.makeText(adapter.context, "下载出错，请重新下载游戏!!", Toast.LENGTH_SHORT).show()
            GameDetailActivity.launch(adapter.context, (task.extra1 as ApkModel).id)
          } else {
            taskRef.start()
          }
        }
      }
    }
    }
  }
}
}
