/*
 * Fills one reward-task list row from a MakeMoneyTaskBean. It sets the title and reward text, then
 * picks a colour theme by tid, then sets the status view's label, selected state and text colour
 * from finished. The two steps must run in that order, because the finished step overrides the
 * status text colour that the theme step just set. Taps on the status view reach the host through
 * the adapter's child-click listener.
 */
package com.elmefen.btbox.adapter

import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.MakeMoneyTaskBean

class MakeMoneyTaskNewAdapter(data: MutableList<MakeMoneyTaskBean>) :
    BaseQuickAdapter<MakeMoneyTaskBean, BaseViewHolder>(R.layout.list_item_make_money_task_new, data) {
    init {
        // Registering the status view as a child click view routes its taps to the adapter's
        // child-click listener instead of the whole-row click, so the host can act on that one
        // button.
        addChildClickViewIds(R.id.tv_item_make_money_task_new_status)
    }

    override fun convert(holder: BaseViewHolder, item: MakeMoneyTaskBean) {
        holder.itemView.findViewById<TextView>(R.id.tv_item_make_money_task_new_title).text = item.title
        // score is concatenated as-is, so a score of "10" shows as "+10金币".
        holder.itemView.findViewById<TextView>(R.id.tv_item_make_money_task_new_num)
            .text = "+" + item.score + "金币"
        // Only tid values "7", "8", "5" and "6" set a row background, text colours and a status
        // selector. Any other tid leaves these untouched, so a recycled row keeps whatever theme
        // it showed for its previous item.
        if (item.tid == "7") {
            holder.itemView.findViewById<LinearLayout>(R.id.ll_item_make_money_task_new)
                .setBackgroundResource(R.mipmap.bg_make_money_pic)
            holder.itemView.findViewById<TextView>(R.id.tv_item_make_money_task_new_title)
                .setTextColor(context.resources.getColor(R.color.color_4C75E7))
            holder.itemView.findViewById<TextView>(R.id.tv_item_make_money_task_new_num)
                .setTextColor(context.resources.getColor(R.color.color_4C75E7))
            // The status background is a selector drawable, so how it looks depends on the
            // isSelected value set in the finished block below.
            holder.itemView.findViewById<TextView>(R.id.tv_item_make_money_task_new_status)
                .setBackgroundResource(R.drawable.bg_make_money_pic_selector)
            holder.itemView.findViewById<TextView>(R.id.tv_item_make_money_task_new_status)
                .setTextColor(context.resources.getColor(R.color.color_4C75E7))
        } else if (item.tid == "8") {
            holder.itemView.findViewById<LinearLayout>(R.id.ll_item_make_money_task_new)
                .setBackgroundResource(R.mipmap.bg_make_money_nick)
            holder.itemView.findViewById<TextView>(R.id.tv_item_make_money_task_new_title)
                .setTextColor(context.resources.getColor(R.color.color_429868))
            holder.itemView.findViewById<TextView>(R.id.tv_item_make_money_task_new_num)
                .setTextColor(context.resources.getColor(R.color.color_429868))
            holder.itemView.findViewById<TextView>(R.id.tv_item_make_money_task_new_status)
                .setBackgroundResource(R.drawable.bg_make_money_nick_selector)
            holder.itemView.findViewById<TextView>(R.id.tv_item_make_money_task_new_status)
                .setTextColor(context.resources.getColor(R.color.color_429868))
        } else if (item.tid == "5") {
            holder.itemView.findViewById<LinearLayout>(R.id.ll_item_make_money_task_new)
                .setBackgroundResource(R.mipmap.bg_make_money_user)
            holder.itemView.findViewById<TextView>(R.id.tv_item_make_money_task_new_title)
                .setTextColor(context.resources.getColor(R.color.color_6659D0))
            holder.itemView.findViewById<TextView>(R.id.tv_item_make_money_task_new_num)
                .setTextColor(context.resources.getColor(R.color.color_6659D0))
            holder.itemView.findViewById<TextView>(R.id.tv_item_make_money_task_new_status)
                .setBackgroundResource(R.drawable.bg_make_money_user_selector)
            holder.itemView.findViewById<TextView>(R.id.tv_item_make_money_task_new_status)
                .setTextColor(context.resources.getColor(R.color.color_6659D0))
        } else if (item.tid == "6") {
            holder.itemView.findViewById<LinearLayout>(R.id.ll_item_make_money_task_new)
                .setBackgroundResource(R.mipmap.bg_make_money_phone)
            holder.itemView.findViewById<TextView>(R.id.tv_item_make_money_task_new_title)
                .setTextColor(context.resources.getColor(R.color.color_DD5E35))
            holder.itemView.findViewById<TextView>(R.id.tv_item_make_money_task_new_num)
                .setTextColor(context.resources.getColor(R.color.color_DD5E35))
            holder.itemView.findViewById<TextView>(R.id.tv_item_make_money_task_new_status)
                .setBackgroundResource(R.drawable.bg_make_money_phone_selector)
            holder.itemView.findViewById<TextView>(R.id.tv_item_make_money_task_new_status)
                .setTextColor(context.resources.getColor(R.color.color_DD5E35))
        }

        // The when block both applies side effects and returns the label. For "0" the status is
        // unselected with white text and reads "领取奖励". For "1" it is selected and reads "已完成". For
        // "-1" it is unselected with white text and reads "去完成". Any other value gives empty text
        // and leaves the selection state as it was.
        holder.itemView.findViewById<TextView>(R.id.tv_item_make_money_task_new_status).text = when (item.finished) {
            "0" -> {
                holder.itemView.findViewById<TextView>(R.id.tv_item_make_money_task_new_status).isSelected = false
                holder.itemView.findViewById<TextView>(R.id.tv_item_make_money_task_new_status)
                    .setTextColor(context.resources.getColor(R.color.white))
                "领取奖励"
            }

            "1" -> {
                // No colour is set here, so a finished task's label keeps the theme colour chosen
                // by tid above.
                holder.itemView.findViewById<TextView>(R.id.tv_item_make_money_task_new_status).isSelected = true
                "已完成"
            }

            "-1" -> {
                holder.itemView.findViewById<TextView>(R.id.tv_item_make_money_task_new_status).isSelected = false
                holder.itemView.findViewById<TextView>(R.id.tv_item_make_money_task_new_status)
                    .setTextColor(context.resources.getColor(R.color.white))
                "去完成"
            }

            else -> ""
        }
    }
}
