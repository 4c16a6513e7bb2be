/*
 * Binds the rows of games that have updates, each with a rounded cover image and the game name.
 * Only the first and last rows get outer spacing, which puts 7dp above and below the list with no
 * gaps between rows.
 */
package com.elmefen.btbox.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.MyDownloadBean
import com.elmefen.btbox.utils.dp2px
import com.elmefen.btbox.utils.GlideUtils

class MyDownloadUpdateAdapter(data: MutableList<MyDownloadBean.UpdateGamesDTO>) :
    BaseQuickAdapter<MyDownloadBean.UpdateGamesDTO, BaseViewHolder>(
        R.layout.list_item_my_download_update,
        data
    ) {

    override fun convert(helper: BaseViewHolder, item: MyDownloadBean.UpdateGamesDTO) {
        // The top margin is set in both branches because row views are recycled, so a view moved
        // away from position 0 would otherwise keep its 7dp. The cast needs the layout's parent to
        // be a LinearLayout.
        if (helper.layoutPosition == 0) {
            helper.itemView.findViewById<LinearLayout>(R.id.ll_item_my_download_update)
                .apply {
                    val params = this.layoutParams as LinearLayout.LayoutParams
                    params.topMargin = this@MyDownloadUpdateAdapter.context.dp2px(7)
                }
        } else {
            helper.itemView.findViewById<LinearLayout>(R.id.ll_item_my_download_update)
                .apply {
                    val params = this.layoutParams as LinearLayout.LayoutParams
                    params.topMargin = 0
                }
        }

        // With one item, position 0 is also the last, so that row gets both margins.
        if (helper.layoutPosition == data.size - 1) {
            helper.itemView.findViewById<LinearLayout>(R.id.ll_item_my_download_update)
                .apply {
                    val params = this.layoutParams as LinearLayout.LayoutParams
                    params.bottomMargin = this@MyDownloadUpdateAdapter.context.dp2px(7)
                }
        } else {
            helper.itemView.findViewById<LinearLayout>(R.id.ll_item_my_download_update)
                .apply {
                    val params = this.layoutParams as LinearLayout.LayoutParams
                    params.bottomMargin = 0
                }
        }

        // Loads pic1 through GlideUtils, passing 10 and R.mipmap.default_img.
        GlideUtils.loadImageViewRoundImg(
            context, item.pic1,
            helper.itemView.findViewById<ImageView>(R.id.iv_item_my_download_update_head), 10,
            R.mipmap.default_img,
        )

        helper.itemView.findViewById<TextView>(R.id.tv_item_my_download_update_name).text =
            item.gamename
    }
}
