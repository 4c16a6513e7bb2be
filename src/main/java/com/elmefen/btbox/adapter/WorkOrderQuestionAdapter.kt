/*
 * Binds one row per question category, with the category name as a title. Each row also holds a
 * nested list of that category's questions and answers, driven by WorkOrderQuestionContentAdapter.
 */
package com.elmefen.btbox.adapter

import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.WorkOrderQuestionBean

class WorkOrderQuestionAdapter(data: MutableList<WorkOrderQuestionBean>) :
    BaseQuickAdapter<WorkOrderQuestionBean, BaseViewHolder>(
        R.layout.list_item_work_order_question,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: WorkOrderQuestionBean) {
        val itemView = holder.itemView
        itemView.findViewById<TextView>(R.id.tv_item_work_order_question_title).text = item.cate_name
        // A new layout manager and child adapter replace the previous ones on each bind, so a
        // recycled row shows only the current category's questions.
        itemView.findViewById<RecyclerView>(R.id.rv_item_work_order_question).layoutManager =  LinearLayoutManager(context)
        itemView.findViewById<RecyclerView>(R.id.rv_item_work_order_question).adapter = WorkOrderQuestionContentAdapter(item.question)
        // The scroll is posted, so it runs after this bind returns; it puts the item at index 2 at
        // the top of the nested list with no offset.
        itemView.findViewById<RecyclerView>(R.id.rv_item_work_order_question).post {
            val itemView = holder.itemView
            (itemView.findViewById<RecyclerView>(R.id.rv_item_work_order_question).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(2,0)
        }
    }
}
