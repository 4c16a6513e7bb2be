/*
 * Binds game cards with a rounded cover image, name, a type line, and up to three benefit badges.
 * It also adjusts each card's width by position: the original layout width is saved on the view
 * the first time the holder is bound. That width is restored on every later bind, and the trailing
 * card or cards are then widened to the screen width. The saved width lets recycled holders
 * recover from an earlier stretch.
 */
package com.elmefen.btbox.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.CollectionItemBean
import com.elmefen.btbox.utils.getScreenWidth
import com.elmefen.btbox.utils.GlideUtils

class CollectionRoundAdapter(data: MutableList<CollectionItemBean.GameListDTO>) :
    BaseQuickAdapter<CollectionItemBean.GameListDTO, BaseViewHolder>(R.layout.list_item_collection_round, data) {
    override fun convert(helper: BaseViewHolder, item: CollectionItemBean.GameListDTO) {
        // Loads the cover with a corner value of 10 and shows default_img as the placeholder.
        GlideUtils.loadImageViewRoundImg(
            context,
            item.pic1,
            helper.itemView.findViewById(R.id.iv_item_collection_round_head),
            10,
            R.mipmap.default_img
        )
        helper.itemView.findViewById<TextView>(R.id.tv_item_collection_round_name).text = item.gamename
        // Joins type and theme with a middle dot, for example "RPG·Fantasy".
        helper.itemView.findViewById<TextView>(R.id.tv_item_collection_round_type).text = item.gametype + "·" + item.theme
        // All three badges are hidden first because a recycled holder may still show badges from
        // its previous game.
        helper.itemView.findViewById<TextView>(R.id.tv_item_collection_round_type_1).visibility = View.GONE
        helper.itemView.findViewById<TextView>(R.id.tv_item_collection_round_type_2).visibility = View.GONE
        helper.itemView.findViewById<TextView>(R.id.tv_item_collection_round_type_3).visibility = View.GONE
        // A null or empty list leaves every badge hidden. Two entries show the first two badges,
        // and any entry beyond the third is not shown.
        if (item.fuli != null) {
            if (item.fuli.size > 0) {
                helper.itemView.findViewById<TextView>(R.id.tv_item_collection_round_type_1).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.tv_item_collection_round_type_1).text = item.fuli[0]
            }
            if (item.fuli.size > 1) {
                helper.itemView.findViewById<TextView>(R.id.tv_item_collection_round_type_2).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.tv_item_collection_round_type_2).text = item.fuli[1]
            }
            if (item.fuli.size > 2) {
                helper.itemView.findViewById<TextView>(R.id.tv_item_collection_round_type_3).visibility = View.VISIBLE
                helper.itemView.findViewById<TextView>(R.id.tv_item_collection_round_type_3).text = item.fuli[2]
            }
        }
        // The trailing cards stretch to the full screen width. With an even count the last two are
        // stretched (6 items: positions 4 and 5). With an odd count only the last is (5 items:
        // position 4).
        // Every other row keeps the width the layout gave it when the holder was first bound.
        val roundLayout = helper.itemView.findViewById<LinearLayout>(R.id.ll_item_collection_round)
        // The tag is keyed by the layout's own id and written only once per view, so it keeps the
        // width from the layout, not a stretched one.
        if (roundLayout.getTag(R.id.ll_item_collection_round) == null) {
            roundLayout.setTag(R.id.ll_item_collection_round, roundLayout.layoutParams.width)
        }
        // Resetting before the position checks means a holder stretched at the end of the list
        // shrinks back when reused for an earlier row.
        roundLayout.layoutParams.width = roundLayout.getTag(R.id.ll_item_collection_round) as Int
        if (data.size % 2 == 0) {
            if (helper.layoutPosition == data.size - 2) {
                helper.itemView.findViewById<LinearLayout>(R.id.ll_item_collection_round).layoutParams.width =
                    getScreenWidth(context)
            }
        }
        // With a single item, size 1 is odd and position 0 is stretched. With two items, both
        // positions 0 and 1 are stretched.
        if (helper.layoutPosition == data.size - 1) {
            helper.itemView.findViewById<LinearLayout>(R.id.ll_item_collection_round).layoutParams.width =
                getScreenWidth(context)
        }
    }
}
