/*
 * Shows a numbered list of work order questions, one text line per question.
 */
package com.elmefen.btbox.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elmefen.btbox.R
import com.elmefen.btbox.bean.WorkOrderQuestionBean

class WorkOrderContentAdapter(data: MutableList<WorkOrderQuestionBean.QuestionDTO>) :
    BaseQuickAdapter<WorkOrderQuestionBean.QuestionDTO, BaseViewHolder>(
        R.layout.list_item_work_order_content,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: WorkOrderQuestionBean.QuestionDTO) {
        val itemView = holder.itemView
        // layoutPosition is zero-based, so adding one makes the first row read "1." followed by
        // its question and the third row read "3.".
        itemView.findViewById<TextView>(R.id.tv_item_work_order_content).text = "${holder.layoutPosition+1}.${item.question}"
    }
}
