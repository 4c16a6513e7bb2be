/*
 * Binds each download row by wiring its action label to PullClickListener and its delete icon to
 * DelClickListener. The row's DownloadTask and ApkModel are looked up on every bind and handed to
 * those listeners.
 */
package com.elmefen.btbox.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadTask
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.ApkModel

import kotlin.jvm.internal.Ref

class MyDownloadAdapter(data: MutableList<Progress>?) :
    BaseQuickAdapter<Progress, BaseViewHolder>(R.layout.list_item_my_download, data) {

    override fun convert(helper: BaseViewHolder, item: Progress) {
        // The task and the model are kept in Ref holders, which PullClickListener reads through
        // element.
        val task = Ref.ObjectRef<DownloadTask>()
        task.element = OkDownload.getInstance().getTask(item.tag)
        val apkModel = Ref.ObjectRef<ApkModel>()
        // extra1 must hold an ApkModel, or this cast throws.
        apkModel.element = item.extra1 as ApkModel

        helper.itemView.findViewById<TextView>(R.id.tv_item_my_download_pull)
            .setOnClickListener(PullClickListener(this, helper, task, apkModel, item))

        helper.itemView.findViewById<ImageView>(R.id.iv_item_my_download_del)
            .setOnClickListener(DelClickListener(this, helper, item))
    }
}
