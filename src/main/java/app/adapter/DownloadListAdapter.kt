package app.adapter

import android.text.format.Formatter
import app.image.ImageLoader
import b.n.a.h.c
import b.n.b.b.a
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.ApkModel
import com.elmefen.btbox.ui.activity.GameDetailActivity
import kotlinx.android.synthetic.main.list_item_my_download.view.*
import java.io.File

class DownloadListAdapter(data: MutableList<c>) : BaseQuickAdapter<c, BaseViewHolder>(
    R.layout.list_item_my_download, data) {

  /**
   * Every label written to tv_item_my_download_pull here and in refreshItem is compared as exact
   * text by InstallClickListener, so changing a label changes what a click does.
   */
  override fun convert(holder: BaseViewHolder, item: c) {
    // Throws ClassCastException if item.o holds anything other than an ApkModel.
    val apk = item.o as ApkModel
    //设置名字
    holder.itemView.tv_item_my_download_name.text = apk.name
    //设置速度
    holder.itemView.tv_item_my_download_speed.text = item.j.toString()
    //设置当前进度
    holder.itemView.pb_item_my_download.progress = (item.g * 100).toInt()

    // Runs after the raw speed text is set, so for k values 0 to 5 the speed text shown is the one
    // chosen here.
    refreshItem(holder, item)

    //任务的操作对象
    val handle = b.n.b.a.b_2.a.a(item.a_4)
    //绑定并监听任务
    handle.e(DownloadTaskListener(item.a_4, holder))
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
      GameDetailActivity.launch(context, apk.id)
    }
  }

  //监听任务并刷新条目
  inner class DownloadTaskListener(tag: Any, val holder: BaseViewHolder) : a(tag) {

    override fun c(progress: c) {
      refreshItem(holder, progress)
    }

    override fun d(progress: c?) {

    }

    override fun e(progress: c?) {

    }

    /**
     * Setting "安装" makes the next click take the install path in InstallClickListener.
     */
    override fun b(o: Any?, progress: c?) {
      val file: File? = o as File?
      holder.itemView.tv_item_my_download_pull.text = "安装"
    }

    override fun a(progress: c?) {
      progress?.r?.printStackTrace()
    }

  }

  /**
   * 刷新条目的大小、状态文字和进度
   */
   fun refreshItem(helper: BaseViewHolder, progress: c){
   //size
   helper.itemView.tv_item_my_download_percent.text =
    StringBuilder().append("${Formatter.formatFileSize(context, progress.i)}").append("/").append("${Formatter.formatFileSize(context, progress.h)}").toString()
   //根据下载状态设置按钮和速度文字
   when (progress.k) {
    // States 0 and 4 both show "下载"; InstallClickListener tells them apart by reading k again.
    0 -> {
     helper.itemView.tv_item_my_download_pull.text = "下载"
     helper.itemView.tv_item_my_download_speed.text = "停止"
    }
    1 -> {
     helper.itemView.tv_item_my_download_pull.text = "等待"
     helper.itemView.tv_item_my_download_speed.text = "等待中"
    }
    2 -> {
     helper.itemView.tv_item_my_download_pull.text = "暂停"
     helper.itemView.tv_item_my_download_speed.text =  String.format("%s/s", Formatter.formatFileSize(context, progress.j))
    }
    3 -> {
     helper.itemView.tv_item_my_download_pull.text = "继续"
     helper.itemView.tv_item_my_download_speed.text = "暂停中"
    }
    4 -> {
     helper.itemView.tv_item_my_download_pull.text = "下载"
     helper.itemView.tv_item_my_download_speed.text = "下载出错"
    }
    // Whenever h(...) is true the button reads "打开", whether or not i(progress.d) passes.
    5 -> {
     if(b.p.a.b.d.c.a.i(progress.d)) {

      helper.itemView.tv_item_my_download_speed.text = "下载完成"
      if(b.p.a.b.d.c.a.h(context, (progress.o as ApkModel).packageName))   helper.itemView.tv_item_my_download_pull.text = "打开"
      else helper.itemView.tv_item_my_download_pull.text = "安装"
     } else{
         helper.itemView.tv_item_my_download_speed.text = "文件已删除"
         if(b.p.a.b.d.c.a.h(context, (progress.o as ApkModel).packageName))   helper.itemView.tv_item_my_download_pull.text = "打开"
         else helper.itemView.tv_item_my_download_pull.text = "下载"
     }
    }
   }
   // Fraction to percent, truncated: g = 0.456 gives 45.
   helper.itemView.pb_item_my_download.progress = (progress.g * 100).toInt()
  }
 }
