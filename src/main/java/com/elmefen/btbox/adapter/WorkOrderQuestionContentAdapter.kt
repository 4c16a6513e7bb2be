/*
 * Binds each question of a category to a row showing its question text as the title along with its
 * answer. WorkOrderQuestionAdapter creates one of these for each category row.
 */
package com.elmefen.btbox.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.WorkOrderQuestionBean

class WorkOrderQuestionContentAdapter(data: MutableList<WorkOrderQuestionBean.QuestionDTO>) :
    BaseQuickAdapter<WorkOrderQuestionBean.QuestionDTO, BaseViewHolder>(
        R.layout.list_item_work_order_question_content,
        data
    ) {
    /**
     * Both text fields are set on every bind because rows are recycled between items.
     */
    override fun convert(holder: BaseViewHolder, item: WorkOrderQuestionBean.QuestionDTO) {
        val itemView = holder.itemView
        itemView.findViewById<TextView>(R.id.tv_item_work_order_question_content_title).text = item.question
        itemView.findViewById<TextView>(R.id.tv_item_work_order_question_content_content).text = item.answer
    }
}
