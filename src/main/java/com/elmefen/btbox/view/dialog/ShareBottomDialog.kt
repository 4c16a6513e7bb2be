package com.elmefen.btbox.view.dialog

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jiguang.share.android.api.Platform
import cn.jiguang.share.android.api.ShareParams
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.BottomPopupView
import com.elmefen.btbox.R
import app.adapter.ShareAdapter
import com.elmefen.btbox.bean.ShareBean

class ShareBottomDialog(context: Context, var shareBean: ShareBean) : BottomPopupView(context) {
    /**
     * Must be set through setonShareCompleteListener before it is read; lateinit throws otherwise.
     */
    private lateinit var shareCompleteListener:ShareCompleteListener
    override fun onCreate() {
        findViewById<RecyclerView>(R.id.rv_dialog_share_share).layoutManager = GridLayoutManager(context, 4)
        // The list order sets the positions; the branch below must map each position to the same
        // label.
        val mDataList = arrayOf("微信", "微信朋友圈", "QQ", "QQ空间")
        findViewById<RecyclerView>(R.id.rv_dialog_share_share).adapter =
            ShareAdapter(mDataList.asList())
        (findViewById<RecyclerView>(R.id.rv_dialog_share_share).adapter as BaseQuickAdapter<*, *>).setOnItemClickListener { adapter, view, position ->
            val platform: String =
                if (position == 0) {
                    "微信"
                } else if (position == 1) {
                    "微信朋友圈"
                } else if (position == 2) {
                    "QQ"
                } else if (position == 3) {
                    "QQ空间"
                } else {
                    ""
                }


            // Every target is sent as a webpage share built from shareBean.
            val shareParams = ShareParams()
            shareParams.shareType = Platform.SHARE_WEBPAGE
            shareParams.title = shareBean.title
            shareParams.imageUrl = shareBean.imgUrl
            shareParams.url = shareBean.url
            shareParams.text = shareBean.content
            // Each tap starts its own share, so repeated taps start repeated shares.
            shareInBackground(this, platform, shareParams)

        }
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
         * Runs ShareTask on a new thread, off the UI thread.
         */
        @JvmStatic private fun shareInBackground(dialog: ShareBottomDialog, platform: String, shareParams: ShareParams) {
            val postTask = ShareTask(dialog, shareParams, platform)
            val t = Thread(postTask)
            t.start()
        }
    }

    interface ShareCompleteListener{
        fun onShareComplete()
    }
}
