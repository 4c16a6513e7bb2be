/*
 * Shows the winners of past rounds. Each row has a circular avatar, loaded through GlideUtils with
 * default_head_boy as the fallback image, then the round number, the winner's user_login, the
 * number of purchases and the win time, each inside fixed Chinese text. Because it implements
 * LoadMoreModule, BaseQuickAdapter's load-more support can add further pages of records to the
 * same list.
 */
package com.elmefen.btbox.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.OlgDetailOldBean.ListDTO
import com.elmefen.btbox.utils.GlideUtils

class OLGDetailOldAdapter(data: MutableList<ListDTO>) :
    BaseQuickAdapter<ListDTO, BaseViewHolder>(
        R.layout.list_item_olg_detail_old, data
    ), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ListDTO) {
        //去除最后分割线
        if (holder.layoutPosition == data.size - 1) {
            holder.getView<View>(R.id.view_item_olg_detail_old).visibility = View.GONE
        } else {
            // A recycled holder may have been the last row earlier, so its divider must be shown
            // again here.
            holder.getView<View>(R.id.view_item_olg_detail_old).visibility = View.VISIBLE
        }
        //设置头图
        GlideUtils.loadImageViewCircleImg(
            context,
            item.avatar,
            holder.getView(R.id.iv_item_olg_detail_old_img), R.mipmap.default_head_boy
        )
        //设置夺宝期数
        val title = holder.getView<TextView>(R.id.tv_item_olg_detail_old_title)
        // With pool_aid 12, the title reads "12期".
        title.text = item.pool_aid.toString() + "期"
        //获奖用户
        val user = holder.getView<TextView>(R.id.tv_item_olg_detail_old_user)
        user.text = "获奖用户：" + item.user_login
        //购买多少次数
        val num = holder.getView<TextView>(R.id.tv_item_olg_detail_old_num)
        // With number 5, the line reads "购买了5注".
        num.text = "购买了" + item.number + "注"
        //获奖时间
        val time = holder.getView<TextView>(R.id.tv_item_olg_detail_old_time)
        // luck_time is shown as received, placed after the fixed prefix.
        time.text = "中奖时间：" + item.luck_time
    }
}
