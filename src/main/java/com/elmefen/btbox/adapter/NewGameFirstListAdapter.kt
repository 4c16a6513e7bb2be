/*
 * Lists first-release game groups. Each outer row shows the group's alias as its header above an
 * inner vertical RecyclerView that uses a NewGameFirstAdapter over the group's lists. Rows whose
 * lists is null get no inner adapter. Only the row at the last data position gets a 15dp bottom
 * margin, so the outer list ends with spacing.
 */
package com.elmefen.btbox.adapter

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.NewGameFirstBean
import com.elmefen.btbox.utils.dp2px

class NewGameFirstListAdapter(data: MutableList<NewGameFirstBean>) :
    BaseQuickAdapter<NewGameFirstBean, BaseViewHolder>(
        R.layout.list_item_new_game_first_list,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: NewGameFirstBean) {
        // The inner layout manager and adapter are rebuilt on each bind, so the current group
        // always replaces whatever the recycled row showed before.
        if (item.lists != null) {
            var lists: RecyclerView = holder.getView(R.id.rv_new_game_first_list)
            lists.layoutManager = LinearLayoutManager(context)
            lists = holder.getView(R.id.rv_new_game_first_list)
            lists.adapter = NewGameFirstAdapter(item.lists)
            lists = holder.getView(R.id.rv_new_game_first_list)
            lists.isNestedScrollingEnabled = false
            lists = holder.getView(R.id.rv_new_game_first_list)
            lists.isFocusableInTouchMode = false
        } else {
            // Clearing the adapter keeps a recycled holder from still showing the previous group's
            // games when this group has no lists.
            holder.getView<RecyclerView>(R.id.rv_new_game_first_list).adapter = null
        }
        val alias = holder.getView<TextView>(R.id.tv_item_new_game_first_list_time)
        alias.text = item.alias
        val params: LinearLayout.LayoutParams
        // With four groups, positions 0 to 2 get a 0 margin and position 3 gets 15dp. The else
        // branch resets rows that were last before they were recycled.
        if (holder.layoutPosition == data.size - 1) {
            val layout = holder.getView<LinearLayout>(R.id.ll_item_new_game_first_list)
            params = layout.layoutParams as LinearLayout.LayoutParams
            params.bottomMargin = dp2px(context, 15)
        } else {
            val layout = holder.getView<LinearLayout>(R.id.ll_item_new_game_first_list)
            params = layout.layoutParams as LinearLayout.LayoutParams
            params.bottomMargin = dp2px(context, 0)
        }
    }


}
