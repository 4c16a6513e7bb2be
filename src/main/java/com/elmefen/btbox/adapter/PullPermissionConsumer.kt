/*
 * Acts on the storage permission result from PullClickListener, and does nothing on a denial. When
 * the label reads "安装" (install), it installs the downloaded file or sends the user to grant
 * install rights. With any other label it opens the game's detail page if the download failed, and
 * otherwise starts the task.
 */
package com.elmefen.btbox.adapter

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.lzy.okgo.model.Progress
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.ApkModel
import com.elmefen.btbox.ui.activity.GameDetailActivity
import com.elmefen.btbox.utils.AppUtils

import io.reactivex.functions.Consumer

import java.io.File

internal class PullPermissionConsumer(val listener: PullClickListener):Consumer<Boolean>{
    override fun accept(aBoolean: Boolean) {
        if (aBoolean) {
            if (listener.helper.itemView.findViewById<TextView>(R.id.tv_item_my_download_pull).text == "安装") {
                //兼容8.0安装
                val canInstall = if (Build.VERSION.SDK_INT >= 26) {
                    // From API 26 the app needs leave to request package installs; below that,
                    // this is taken as granted.
                    listener.adapter.context.packageManager.canRequestPackageInstalls()
                } else {
                    true
                }
                if (canInstall) {
                    AppUtils.installApk(listener.adapter.context, File(listener.item.filePath))
                } else {
                    Toast.makeText(
                        listener.adapter.context,
                        "请授予盒子安装未知来源应用的权限",
                        Toast.LENGTH_SHORT
                    ).show()
                    // Opens the unknown-sources settings for the package named in this URI.
                    // startActivityForResult needs the context to be an AppCompatActivity.
                    val packageURI: Uri = Uri.parse("package:com.elmefen.btbox")
                    val intent =
                        Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
                    (listener.adapter.context as AppCompatActivity).startActivityForResult(intent, 10086)
                }
            } else {
                if (listener.item.status == Progress.ERROR) {
                    Toast.makeText(
                        listener.adapter.context,
                        "下载出错，请重新下载游戏!!",
                        Toast.LENGTH_SHORT
                    ).show()
                    // Sends the user to the game's detail page, keyed by the ApkModel's id, to
                    // download again.
                    GameDetailActivity.start(listener.adapter.context, (listener.item.extra1 as ApkModel).id)
                } else {
                    listener.task.element.start()
                }
            }
        }
    }

}
