/*
 * Opens a share sheet for a video row and, once sharing finishes, lets
 * DKVideoShareCompleteListener report the share through the adapter's presenter.
 */
package com.elmefen.btbox.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.elmefen.btbox.base.AppApplication
import com.elmefen.btbox.bean.ShareBean
import com.elmefen.btbox.bean.VideoBean
import com.elmefen.btbox.view.dialog.ShareBottomDialog

class DKVideoShareClickListener(
            val adapter: DKVideoAdapter,
            val item: VideoBean.DataDTO,
            val helper: BaseViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        val shareBean = ShareBean()
        shareBean.title = item.gamename
        shareBean.content = "我在" + item.gamename + "遭到攻击 ,请求支援!"
        shareBean.shareType = 3
        // The share link carries the video id and the app's agent value as query parameters.
        shareBean.url = "http://videos.example/cdcloud/videoshare/vshare?id=" + item.id + "&ag=" + AppApplication.VHSDK_AGENT
        shareBean.imageUrl = item.pic1
        val shareBottomDialog = ShareBottomDialog(adapter.context, shareBean)
        // Sharing is recorded only after the dialog signals completion, not when the sheet opens.
        shareBottomDialog.setonShareCompleteListener(DKVideoShareCompleteListener(this))
        // The sheet stays put when the keyboard shows and can be dragged to dismiss.
        XPopup.Builder(adapter.context)
            .moveUpToKeyboard(false)
            .enableDrag(true)
            .asCustom(shareBottomDialog)
            .show()
    }
}
