/*
 * Binds each WorkOrderQuestionBean.QuestionDTO to a list_item_work_order_question_content row,
 * showing the question as the title and the answer as the body. WorkOrderQuestionAdapter creates
 * one of these per category row to fill that row's nested list.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.WorkOrderQuestionBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 工单问题内容列表适配器。
 */
public final class QuestionContentAdapter extends BaseQuickAdapter {

    public QuestionContentAdapter(List<WorkOrderQuestionBean.QuestionDTO> data) {
        super(R.layout.list_item_work_order_question_content, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        // The cast relies on the constructor's QuestionDTO list; any other element type would
        // throw ClassCastException here.
        WorkOrderQuestionBean.QuestionDTO item = (WorkOrderQuestionBean.QuestionDTO) obj;
        View view = holder.itemView;
        TextView titleView = view.findViewById(R.id.tv_item_work_order_question_content_title);
        titleView.setText(item.getQuestion());

        TextView contentView = holder.itemView.findViewById(R.id.tv_item_work_order_question_content_content);
        contentView.setText(item.getAnswer());
    }
}
