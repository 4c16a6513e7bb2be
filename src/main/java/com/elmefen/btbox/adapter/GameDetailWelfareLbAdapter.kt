/*
 * Binds the entries of a game's gift packs. Each row shows the name, the excerpt, an expiry line
 * and a claim button whose label comes from status. The claim button is registered as a child
 * click view, so taps reach whatever item-child click listener the host sets on this adapter. The
 * type value picks the look: 1 gives a white5 background with white text, and any other value
 * gives an f6 background.
 */
package com.elmefen.btbox.adapter

import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.GameDetailWelfareLbBean
import com.elmefen.btbox.view.dialog.GameLbDialog
import com.elmefen.btbox.view.dialog.GameLbGetDialog

class GameDetailWelfareLbAdapter(
    data: MutableList<GameDetailWelfareLbBean.ListsDTO>,
    var type: Int
) :
    BaseQuickAdapter<GameDetailWelfareLbBean.ListsDTO, BaseViewHolder>(
        R.layout.list_item_game_detail_welfare_lb,
        data
    ) {

    init {
        // This must run before clicks can be delivered. BaseQuickAdapter only reports child clicks
        // for ids added this way.
        addChildClickViewIds(R.id.tv_item_game_detail_welfare_lb_get)
    }


    override fun convert(helper: BaseViewHolder, item: GameDetailWelfareLbBean.ListsDTO) {
        helper.itemView.findViewById<TextView>(R.id.tv_item_game_detail_welfare_lb_title).text =
            item.name
        helper.itemView.findViewById<TextView>(R.id.tv_item_game_detail_welfare_lb_sub).text =
            item.excerpt
        // The expiry text is "valid until" followed by end_time as given, with no date parsing.
        helper.itemView.findViewById<TextView>(R.id.tv_item_game_detail_welfare_lb_time).text =
            "有效期: ${item.end_time}"
        // Only the exact string "0" shows "claim". Any other status, including an empty string,
        // shows "claimed".
        helper.itemView.findViewById<TextView>(R.id.tv_item_game_detail_welfare_lb_get).text =
            if (item.status == "0") "领取" else "已领取"

        if (type == 1) {
            helper.itemView.findViewById<LinearLayout>(R.id.ll_item_game_detail_welfare_lb)
                .setBackgroundResource(R.drawable.bg_white5_round10_shape)
            helper.itemView.findViewById<TextView>(R.id.tv_item_game_detail_welfare_lb_title)
                .setTextColor(context.resources.getColor(R.color.white))
            helper.itemView.findViewById<TextView>(R.id.tv_item_game_detail_welfare_lb_sub)
                .setTextColor(context.resources.getColor(R.color.white))
            helper.itemView.findViewById<TextView>(R.id.tv_item_game_detail_welfare_lb_time)
                .setTextColor(context.resources.getColor(R.color.white))
        } else {
            // This branch sets only the background. The text colours are not set here, so they
            // stay as the view currently has them.
            helper.itemView.findViewById<LinearLayout>(R.id.ll_item_game_detail_welfare_lb)
                .setBackgroundResource(R.drawable.bg_f6_round10_shape)
        }
    }

    private fun showLbDialog(
        pic: String,
        gameName: String,
        time: String,
        content: String,
        use: String
    ) {
        XPopup.Builder(context).dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asCustom(GameLbDialog(context, pic, gameName, time, content, use)).show()
    }

    private fun showLbGetDialog(code: String) {
        XPopup.Builder(context).dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asCustom(GameLbGetDialog(context, code)).show()
    }


}
