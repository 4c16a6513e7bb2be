/*
 * Lists appointment groups. Each outer row shows the group's time, formatted by
 * DateUtils.getStrByYMDStr, above an inner vertical RecyclerView that uses a
 * NewGameAppointmentAdapter over that group's list. Only the row at the last data position gets a
 * 15dp bottom margin, and every other row gets none.
 */
package com.elmefen.btbox.adapter

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.NewGameAppointmentBean
import com.elmefen.btbox.utils.DateUtils
import com.elmefen.btbox.utils.dp2px

/**
 * 预约游戏列表适配器
 */
class NewGameAppointmentListAdapter(data: MutableList<NewGameAppointmentBean>) :
    BaseQuickAdapter<NewGameAppointmentBean, BaseViewHolder>(
        R.layout.list_item_new_game_appointment_list,
        data
    ) {

    override fun convert(holder: BaseViewHolder, item: NewGameAppointmentBean) {
        var lists: RecyclerView = holder.getView(R.id.rv_item_new_game_appointment_list)
        // A new LinearLayoutManager and a new inner adapter are set on every bind, so a recycled
        // row shows the current group's entries, not those of the group it held before.
        lists.layoutManager = LinearLayoutManager(context)
        lists = holder.getView(R.id.rv_item_new_game_appointment_list)
        lists.adapter = NewGameAppointmentAdapter(item.list)
        lists = holder.getView(R.id.rv_item_new_game_appointment_list)
        // With nested scrolling off, the inner list does not scroll on its own and moves with the
        // outer list.
        lists.isNestedScrollingEnabled = false
        lists = holder.getView(R.id.rv_item_new_game_appointment_list)
        lists.isFocusableInTouchMode = false
        val time = holder.getView<TextView>(R.id.tv_item_new_game_appointment_list_time)
        time.text = DateUtils.getStrByYMDStr(item.time)
        val params: LinearLayout.LayoutParams
        // With three groups, positions 0 and 1 get a 0 margin and position 2 gets 15dp. The else
        // branch resets rows that were last before they were recycled. The LayoutParams object is
        // changed in place.
        if (holder.layoutPosition == data.size - 1) {
            val layout = holder.getView<LinearLayout>(R.id.ll_item_new_game_appointment_list)
            params = layout.layoutParams as LinearLayout.LayoutParams
            params.bottomMargin = dp2px(context, 15)
        } else {
            val layout = holder.getView<LinearLayout>(R.id.ll_item_new_game_appointment_list)
            params = layout.layoutParams as LinearLayout.LayoutParams
            params.bottomMargin = dp2px(context, 0)
        }
    }
}
