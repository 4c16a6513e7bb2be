/*
 * Binds download Progress records into list rows that show the game name, download size, a
 * progress bar and a status-dependent button and speed label. convert fills the row, calls
 * refreshItem to turn the task status into labels, and registers a DownloadTaskListener on the
 * OkDownload task so later progress events redraw the same row. The item view's tag holds the task
 * tag and is the only guard against stale listeners on recycled rows. The button label written
 * here is read back by InstallClickListener to choose the action, so labels and click handling
 * must change together.
 */
package app.adapter

import android.text.format.Formatter
import app.image.ImageLoader
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.ApkModel
import com.elmefen.btbox.ui.activity.GameDetailActivity
import kotlinx.android.synthetic.main.list_item_my_download.view.*
import java.io.File
import app.util.ApkInstaller

class DownloadListAdapter(data: MutableList<Progress>) : BaseQuickAdapter<Progress, BaseViewHolder>(
    R.layout.list_item_my_download, data) {

  /**
   * Each bind registers another listener on the task, and earlier listeners for a recycled row
   * stay registered, so every callback must check the view tag before touching the row.
   */
  override fun convert(holder: BaseViewHolder, item: Progress) {
    // Throws ClassCastException if item.extra1 holds anything other than an ApkModel.
    val apk = item.extra1 as ApkModel
    //设置名字
    holder.itemView.tv_item_my_download_name.text = apk.name
    //设置速度
    holder.itemView.tv_item_my_download_speed.text = item.speed.toString()
    //设置当前进度
    holder.itemView.pb_item_my_download.progress = (item.fraction * 100).toInt()

    // Runs after the raw speed text is set, so for status values 0 to 5 the speed text shown is the one
    // chosen here.
    refreshItem(holder, item)

    //任务的操作对象
    val handle = OkDownload.getInstance().getTask(item.tag)
    //记录条目当前绑定的任务
    holder.itemView.tag = item.tag
    //绑定并监听任务
    handle.register(DownloadTaskListener(item.tag, holder))
    //加载图片
    ImageLoader.loadTransformedImage(context, apk.iconUrl, holder.itemView.iv_item_my_download_head, 10, R.mipmap.default_img)
    //暂停和继续
    holder.itemView.tv_item_my_download_pull.setOnClickListener(
        InstallClickListener(
            this,
            holder,
            handle,
            apk,
            item
        )
    )
    //移除
    holder.itemView.iv_item_my_download_del.setOnClickListener(DeleteClickListener(this, holder, item))
    //点击进入详情
    holder.itemView.setOnClickListener {
      // apk is captured per bind, so a recycled row always opens the game it currently shows.
      GameDetailActivity.launch(context, apk.id)
    }
  }

  //监听任务并刷新条目
  inner class DownloadTaskListener(tag: Any, val holder: BaseViewHolder) : DownloadListener(tag) {

    override fun onProgress(progress: Progress) {
      // A recycled row carries a different task tag, so this returns early and stops an old task's
      // progress from overwriting the new row.
      if (holder.itemView.tag != this.tag) return
      refreshItem(holder, progress)
    }

    override fun onStart(progress: Progress?) {

    }

    override fun onRemove(progress: Progress?) {

    }

    override fun onFinish(o: File?, progress: Progress?) {
      val file: File? = o as File?
      if (holder.itemView.tag != this.tag) return
      // Only the button label changes here; the size, speed and progress bar keep their last
      // values until the row is bound or refreshed again.
      holder.itemView.tv_item_my_download_pull.text = "安装"
    }

    override fun onError(progress: Progress?) {
      // The error is only logged and the row is not redrawn here.
      progress?.exception?.printStackTrace()
    }

  }

  /**
   * 刷新条目的大小、状态文字和进度
   */
   fun refreshItem(helper: BaseViewHolder, progress: Progress){
   //size
   helper.itemView.tv_item_my_download_percent.text =
    StringBuilder().append("${Formatter.formatFileSize(context, progress.currentSize)}").append("/").append("${Formatter.formatFileSize(context, progress.totalSize)}").toString()
   //根据下载状态设置按钮和速度文字
   when (progress.status) {
    // States 0 and 4 both show "下载"; InstallClickListener tells them apart by reading status again.
    0 -> {
     // The size text above uses Formatter.formatFileSize, so byte counts appear as readable units
     // on both sides of the slash.
     helper.itemView.tv_item_my_download_pull.text = "下载"
     helper.itemView.tv_item_my_download_speed.text = "停止"
    }
    1 -> {
     helper.itemView.tv_item_my_download_pull.text = "等待"
     helper.itemView.tv_item_my_download_speed.text = "等待中"
    }
    2 -> {
     helper.itemView.tv_item_my_download_pull.text = "暂停"
     // progress.speed is bytes per second, so the label reads like "1.2 MB/s" while downloading.
     helper.itemView.tv_item_my_download_speed.text =  String.format("%s/s", Formatter.formatFileSize(context, progress.speed))
    }
    3 -> {
     helper.itemView.tv_item_my_download_pull.text = "继续"
     helper.itemView.tv_item_my_download_speed.text = "暂停中"
    }
    4 -> {
     helper.itemView.tv_item_my_download_pull.text = "下载"
     helper.itemView.tv_item_my_download_speed.text = "下载出错"
    }
    // Whenever h(...) is true the button reads "打开", whether or not i(progress.filePath) passes.
    5 -> {
     // A finished task can lose its file, so existence picks both the speed label and whether the
     // fallback button offers install or a fresh download.
     if(ApkInstaller.isFileExists(progress.filePath)) {

      helper.itemView.tv_item_my_download_speed.text = "下载完成"
      // The installed check uses the package name from extra1, and the cast throws if extra1 is
      // not an ApkModel.
      if(ApkInstaller.isInstalled(context, (progress.extra1 as ApkModel).packageName))   helper.itemView.tv_item_my_download_pull.text = "打开"
      else helper.itemView.tv_item_my_download_pull.text = "安装"
     } else{
         helper.itemView.tv_item_my_download_speed.text = "文件已删除"
         if(ApkInstaller.isInstalled(context, (progress.extra1 as ApkModel).packageName))   helper.itemView.tv_item_my_download_pull.text = "打开"
         else helper.itemView.tv_item_my_download_pull.text = "下载"
     }
    }
   }
   // Fraction to percent, truncated: fraction = 0.456 gives 45.
   helper.itemView.pb_item_my_download.progress = (progress.fraction * 100).toInt()
  }
 }
