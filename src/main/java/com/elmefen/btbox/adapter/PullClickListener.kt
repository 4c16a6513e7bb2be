/*
 * Handles taps on a download row's action label and picks the action by the label's current text.
 * It either pauses the task, opens the installed app, or requests storage permissions and passes
 * the result to PullPermissionConsumer.
 */
package com.elmefen.btbox.adapter

import android.Manifest
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lzy.okgo.model.Progress
import com.lzy.okserver.download.DownloadTask
import com.tbruyelle.rxpermissions2.RxPermissions
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.ApkModel
import com.elmefen.btbox.utils.AppUtils

import androidx.fragment.app.FragmentActivity

import kotlin.jvm.internal.Ref

internal class PullClickListener(
    val adapter: MyDownloadAdapter,
    val helper: BaseViewHolder,
    val task: Ref.ObjectRef<DownloadTask>,
    val apkModel: Ref.ObjectRef<ApkModel>,
    val item: Progress
):View.OnClickListener{
    override fun onClick(v: View) {
        // The labels "暂停" (pause) and "等待" (wait) both lead to pausing the task.
        if (helper.itemView.findViewById<TextView>(R.id.tv_item_my_download_pull).text != "暂停" &&
            helper.itemView.findViewById<TextView>(R.id.tv_item_my_download_pull).text != "等待"
        ) {
            if (helper.itemView.findViewById<TextView>(R.id.tv_item_my_download_pull).text == "打开") {
                // Opens the app by the ApkModel's package name and returns before any permission
                // request.
                AppUtils.openApp(adapter.context, (apkModel.element).packageName)
                return
            }
            // RxPermissions needs the adapter's context to be a FragmentActivity, or the cast
            // throws.
            RxPermissions(adapter.context as FragmentActivity)
                .request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .subscribe(PullPermissionConsumer(this))

        } else {
            task.element.pause()
        }
    }
}
