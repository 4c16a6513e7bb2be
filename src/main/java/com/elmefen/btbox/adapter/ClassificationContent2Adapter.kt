/*
 * Renders each theme group as a heading plus a nested four-column grid of that group's games,
 * filled by ClassificationContent2ListAdapter.
 */
package com.elmefen.btbox.adapter

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.ClassificationGoodBean

class ClassificationContent2Adapter(data: MutableList<ClassificationGoodBean.DataDTO>) :
    BaseQuickAdapter<ClassificationGoodBean.DataDTO, BaseViewHolder>(R.layout.list_item_classification_content2, data) {
    override fun convert(helper: BaseViewHolder, item: ClassificationGoodBean.DataDTO) {
        helper.itemView.findViewById<TextView>(R.id.tv_item_classification_content2_type).text = item.theme_name
        // A new layout manager and inner adapter are created on every bind. A recycled row
        // therefore always shows the current group's games, never the last group it held.
        helper.itemView.findViewById<RecyclerView>(R.id.rv_item_collection_content2_list).layoutManager =
            GridLayoutManager(context, 4)
        helper.itemView.findViewById<RecyclerView>(R.id.rv_item_collection_content2_list).adapter =
            ClassificationContent2ListAdapter(item.game_list)
    }
}
