/*
 * Shows purchase records for the current round. Each row has the buyer's circular avatar, loaded
 * through GlideUtils with default_head_boy as the fallback image, then the user_login, a line with
 * the purchase count and the create_time. The divider is hidden only on the row at the last data
 * position.
 */
package com.elmefen.btbox.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.OlgDetailNowBean.ListDTO
import com.elmefen.btbox.utils.GlideUtils

class OLGDetailNowAdapter(data: MutableList<ListDTO>) :
    BaseQuickAdapter<ListDTO, BaseViewHolder>(
        R.layout.list_item_olg_detail_now, data
    ) {
    override fun convert(holder: BaseViewHolder, item: ListDTO) {
        //去掉最后分割线
        if (holder.layoutPosition == data.size - 1) {
            holder.getView<View>(R.id.view_item_olg_detail_now).visibility = View.GONE
        } else {
            // A recycled holder may have been the last row earlier, so its divider must be made
            // visible again here.
            holder.getView<View>(R.id.view_item_olg_detail_now).visibility = View.VISIBLE
        }
        //设置用户图像
        GlideUtils.loadImageViewCircleImg(
            context,
            item.user_avatar,
            holder.getView(R.id.iv_item_olg_detail_now_img), R.mipmap.default_head_boy
        )
        //设置用户名
        val name = holder.getView<TextView>(R.id.tv_item_olg_detail_now_name)
        name.text = item.user_login
        //设置购买数量
        val num = holder.getView<TextView>(R.id.tv_item_olg_detail_now_num)
        // With number 3, the line reads "购买3个夺宝码".
        num.text = "购买" + item.number + "个夺宝码"
        //设置购买时间
        val time = holder.getView<TextView>(R.id.tv_item_olg_detail_now_time)
        // create_time is shown as received, with no date formatting applied.
        time.text = item.create_time
    }
}
