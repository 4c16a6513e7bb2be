/*
 * Lists a game's server openings, showing each server's name, start time and status text. The type
 * value picks the palette: 1 gives white name and time text on white5 backgrounds, and any other
 * value gives dark text on white. Each row's background depends on its position, so the list reads
 * as one rounded block. A single row is fully rounded, the first and last rows get end-specific
 * rounded shapes, and middle rows get a flat colour. layoutPosition is compared directly with
 * indexes into data, with no header offset.
 */
package com.elmefen.btbox.adapter

import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.GameDetailOpenServerBean

/**
 * type is read every time a row is bound, so changing it only affects rows bound after the change.
 */
class GameDetailOpenServerAdapter(data: MutableList<GameDetailOpenServerBean>, var type: Int) :
    BaseQuickAdapter<GameDetailOpenServerBean, BaseViewHolder>(
        R.layout.list_item_game_detail_open_server,
        data
    ) {


    override fun convert(holder: BaseViewHolder, item: GameDetailOpenServerBean) {
        holder.itemView.findViewById<TextView>(R.id.tv_item_game_detail_open_server_name).text =
            item.servername
        holder.itemView.findViewById<TextView>(R.id.tv_item_game_detail_open_server_time).text =
            item.start_time
        // servestop is shown as the status text. Neither palette branch sets its colour, so it
        // keeps the layout's colour.
        holder.itemView.findViewById<TextView>(R.id.tv_item_game_detail_open_server_state).text =
            item.servestop
        if (type == 1) {
            holder.itemView.findViewById<TextView>(R.id.tv_item_game_detail_open_server_name)
                .setTextColor(context.resources.getColor(R.color.white))
            holder.itemView.findViewById<TextView>(R.id.tv_item_game_detail_open_server_time)
                .setTextColor(context.resources.getColor(R.color.white))
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_item_game_detail_open_server_name)
                .setTextColor(context.resources.getColor(R.color.color_1b1b1b))
            holder.itemView.findViewById<TextView>(R.id.tv_item_game_detail_open_server_time)
                .setTextColor(context.resources.getColor(R.color.color_1b1b1b))
        }
        if (type == 1) {
            // With one item, that row gets the fully rounded shape. With 3 items, position 0 gets
            // the top-rounded shape, position 2 the bottom-rounded shape, and position 1 the plain
            // white5 colour. With 2 items, the rows get only the top and bottom shapes.
            if (data.size == 1) {
                holder.itemView.findViewById<LinearLayout>(R.id.ll_item_open_server)
                    .setBackgroundResource(R.drawable.bg_white5_round10_shape)
            } else {
                if (holder.layoutPosition == 0) {
                    holder.itemView.findViewById<LinearLayout>(R.id.ll_item_open_server)
                        .setBackgroundResource(R.drawable.bg_white5_l_r_round10_shape)
                } else if (holder.layoutPosition == data.size - 1) {
                    holder.itemView.findViewById<LinearLayout>(R.id.ll_item_open_server)
                        .setBackgroundResource(R.drawable.bg_white5_l_r_2_round10_shape)
                } else {
                    // setBackgroundColor replaces any rounded drawable left on a recycled view
                    // with a flat colour.
                    holder.itemView.findViewById<LinearLayout>(R.id.ll_item_open_server)
                        .setBackgroundColor(context.resources.getColor(R.color.white5))
                }
            }
        } else {
            // The same first, last, middle and single rules apply, but with the white shapes and
            // colour.
            if (data.size == 1) {
                holder.itemView.findViewById<LinearLayout>(R.id.ll_item_open_server)
                    .setBackgroundResource(R.drawable.bg_white_round10_shape)
            } else {
                if (holder.layoutPosition == 0) {
                    holder.itemView.findViewById<LinearLayout>(R.id.ll_item_open_server)
                        .setBackgroundResource(R.drawable.bg_white_l_r_round10_shape)
                } else if (holder.layoutPosition == data.size - 1) {
                    holder.itemView.findViewById<LinearLayout>(R.id.ll_item_open_server)
                        .setBackgroundResource(R.drawable.bg_white_l_r_2_round10_shape)
                } else {
                    holder.itemView.findViewById<LinearLayout>(R.id.ll_item_open_server)
                        .setBackgroundColor(context.resources.getColor(R.color.white))
                }
            }
        }

    }
}
