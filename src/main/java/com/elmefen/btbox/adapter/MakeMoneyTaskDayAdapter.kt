/*
 * Binds daily money-making tasks to list_item_make_money_task_day rows: the title, the reward as
 * "+score金币/次" and the content text, an icon picked by tid, and a status button whose text and
 * colour come from finished. The status view is registered for child clicks so the host can handle
 * taps on it, such as claiming a reward.
 */
package com.elmefen.btbox.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.MakeMoneyTaskBean

class MakeMoneyTaskDayAdapter(data: MutableList<MakeMoneyTaskBean>) : BaseQuickAdapter<MakeMoneyTaskBean,BaseViewHolder>(R.layout.list_item_make_money_task_day, data){
    init {
        // Child clicks on the status TextView go to the adapter's child-click listener instead of
        // the row's click listener.
        addChildClickViewIds(R.id.tv_item_make_money_task_day_status)
    }

    override fun convert(holder: BaseViewHolder, item: MakeMoneyTaskBean) {
        holder.itemView.findViewById<TextView>(R.id.tv_item_make_money_task_day_title).text = item.title
        // For a score of "5" the text reads "+5金币/次".
        holder.itemView.findViewById<TextView>(R.id.tv_item_make_money_task_day_num).text = "+"+item.score+"金币/次"
        holder.itemView.findViewById<TextView>(R.id.tv_item_make_money_task_day_content).text = item.content

        // Only tids 9, 10 and 11 set an icon; any other tid leaves the ImageView as it is, so a
        // reused row keeps the previous row's icon.
        when(item.tid){
            "9"-> holder.itemView.findViewById<ImageView>(R.id.iv_item_make_money_task_day_icon).setImageResource(R.mipmap.img_make_money_comment)
            "10"-> holder.itemView.findViewById<ImageView>(R.id.iv_item_make_money_task_day_icon).setImageResource(R.mipmap.img_make_money_recharge)
            "11"-> holder.itemView.findViewById<ImageView>(R.id.iv_item_make_money_task_day_icon).setImageResource(R.mipmap.img_make_money_invite)

        }
        //0=未完成(领取奖励) 1完成(已完成) -1进行中(进行中)
        val status = when(item.finished){
            "0"-> "领取奖励"
            "1"-> "已完成"
            "-1"-> "进行中"
            else->""
        }
        // Any finished value other than "0", "1" or "-1" gives an empty status text.
        holder.itemView.findViewById<TextView>(R.id.tv_item_make_money_task_day_status).text =status
        // Only "1" gets the grey background; "0", "-1" and unknown values all get blue.
        if (item.finished == "1") {
            holder.itemView.findViewById<TextView>(R.id.tv_item_make_money_task_day_status).setBackgroundResource(R.drawable.bg_grey_round12_shape)
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_item_make_money_task_day_status).setBackgroundResource(R.drawable.bg_blue_round12_shape)
        }


    }
}
