/*
 * Binds each photo of a good to a list_item_good_pic row, giving only the first row a 15dp left
 * margin and loading the photo url into the row's ImageView through GlideUtils with default_img
 * passed as the placeholder.
 */
package com.elmefen.btbox.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.GoodBean
import com.elmefen.btbox.utils.dp2px
import com.elmefen.btbox.utils.GlideUtils

class GoodPicAdapter(data: MutableList<GoodBean.ListDTO.PhotoDTO>) :
    BaseQuickAdapter<GoodBean.ListDTO.PhotoDTO, BaseViewHolder>(
        R.layout.list_item_good_pic,
        data
    ) {
    override fun convert(helper: BaseViewHolder, item: GoodBean.ListDTO.PhotoDTO) {
        // The else branch resets the margin to 0, so a reused view bound earlier at position 0
        // loses its 15dp offset.
        if (helper.layoutPosition == 0) {
            (helper.itemView.findViewById<ImageView>(R.id.iv_item_good_pic_pic).layoutParams as LinearLayout.LayoutParams).leftMargin =
                dp2px(context, 15)
        } else {
            (helper.itemView.findViewById<ImageView>(R.id.iv_item_good_pic_pic).layoutParams as LinearLayout.LayoutParams).leftMargin =
                dp2px(context, 0)
        }

        GlideUtils.loadGameImgRoundOnDefaultImg(context, item.url, helper.itemView.findViewById(R.id.iv_item_good_pic_pic),10,231,414,R.mipmap.default_img)
    }


}
