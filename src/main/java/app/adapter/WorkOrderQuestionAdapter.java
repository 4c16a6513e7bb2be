/*
 * Binds work-order question categories: each row shows the category name and holds a nested
 * RecyclerView. That list gets a vertical LinearLayoutManager and a new QuestionContentAdapter
 * over the category's question list. After binding, a QuestionListScroller built from the holder
 * is posted to the nested list, so it runs after convert returns.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.WorkOrderQuestionBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 工单问题Adapter
 */
public final class WorkOrderQuestionAdapter extends BaseQuickAdapter {

    public WorkOrderQuestionAdapter(List<WorkOrderQuestionBean> data) {
        super(R.layout.list_item_work_order_question, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        WorkOrderQuestionBean item = (WorkOrderQuestionBean) obj;
        View view = holder.itemView;
        TextView titleView = view.findViewById(R.id.tv_item_work_order_question_title);
        titleView.setText(item.getCate_name());

        view = holder.itemView;
        RecyclerView questionList = (RecyclerView) view.findViewById(R.id.rv_item_work_order_question);
        Context context = getContext();
        // A fresh layout manager and adapter are set on every bind, because a reused holder would
        // otherwise keep showing the previous category's questions.
        questionList.setLayoutManager(new LinearLayoutManager(context));

        view = holder.itemView;
        questionList = (RecyclerView) view.findViewById(R.id.rv_item_work_order_question);
        List<WorkOrderQuestionBean.QuestionDTO> question = item.getQuestion();
        questionList.setAdapter(new QuestionContentAdapter(question));

        // post defers QuestionListScroller until the view's queued message runs, which is after
        // this bind and after the nested adapter is set above.
        view = holder.itemView;
        ((RecyclerView) view.findViewById(R.id.rv_item_work_order_question)).post(new QuestionListScroller(holder));
    }
}
