/*
 * Shows a bottom sheet with a four-column grid of four share targets. A tap is handled by
 * ShareItemClickListener, which is given this dialog, and a cancel button closes the sheet.
 * shareInBackground runs a ShareTask for the chosen platform and parameters on its own new thread.
 * The completion listener is a lateinit that must be set through setonShareCompleteListener before
 * anything reads it.
 */
package com.elmefen.btbox.view.dialog

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jiguang.share.android.api.ShareParams
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.BottomPopupView
import com.elmefen.btbox.R
import app.adapter.ShareAdapter
import app.ui.dialog.ShareItemClickListener
import app.ui.dialog.ShareTask
import com.elmefen.btbox.bean.ShareBean

class ShareBottomDialog(context: Context, var shareBean: ShareBean) : BottomPopupView(context) {
    /**
     * Reading this before setonShareCompleteListener has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shareCompleteListener:ShareCompleteListener
    override fun onCreate() {
        findViewById<RecyclerView>(R.id.rv_dialog_share_share).layoutManager = GridLayoutManager(context, 4)
        // The list order sets the positions; ShareItemClickListener maps each position to its
        // platform.
        val mDataList = arrayOf("微信", "微信朋友圈", "QQ", "QQ空间")
        findViewById<RecyclerView>(R.id.rv_dialog_share_share).adapter =
            ShareAdapter(mDataList.asList())
        (findViewById<RecyclerView>(R.id.rv_dialog_share_share).adapter as BaseQuickAdapter<*, *>).setOnItemClickListener(ShareItemClickListener(this))
        findViewById<TextView>(R.id.tv_dialog_share_cancel).setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_share_bottom
    }

    fun setonShareCompleteListener(onShareCompleteListener: ShareCompleteListener) {
        shareCompleteListener = onShareCompleteListener
    }

    companion object {
        /**
         * Each call starts a separate thread, so repeated taps run independent ShareTask instances
         * concurrently.
         */
        @JvmStatic fun shareInBackground(dialog: ShareBottomDialog, platform: String, shareParams: ShareParams) {
            val postTask = ShareTask(dialog, shareParams, platform)
            val t = Thread(postTask)
            t.start()
        }
    }

    interface ShareCompleteListener{
        fun onShareComplete()
    }
}
