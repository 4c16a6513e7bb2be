/*
 * Opens the delete popup for one row of the download list. A click anchors a DelItemDialog below
 * the row's delete icon, and the dialog reports back through a DelItemListener that wraps this
 * listener.
 */
package com.elmefen.btbox.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.lzy.okgo.model.Progress
import com.elmefen.btbox.R
import com.elmefen.btbox.view.dialog.DelItemDialog

internal class DelClickListener(
    val adapter: MyDownloadAdapter,
    val helper: BaseViewHolder,
    val item: Progress
):View.OnClickListener {
    override fun onClick(v: View) {
        XPopup.Builder(adapter.context)
            .atView(helper.itemView.findViewById<ImageView>(R.id.iv_item_my_download_del))
            .offsetX(-220)
            .hasShadowBg(false)
            .popupPosition(PopupPosition.Bottom)
            .asCustom(DelItemDialog(adapter.context, DelItemListener(this)))
            .show()
    }
}
