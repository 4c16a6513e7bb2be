/*
 * Shows each feedback question prefixed with a 1-based number taken from the row's layout
 * position.
 */
package app.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.WorkOrderQuestionBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 问题反馈问题列表
 */
public final class WorkOrderQuestionAdapter2 extends BaseQuickAdapter<WorkOrderQuestionBean.QuestionDTO, BaseViewHolder> {

    public WorkOrderQuestionAdapter2(@NonNull List<WorkOrderQuestionBean.QuestionDTO> data) {
        super(R.layout.list_item_work_order_content, data);
    }

    /**
     * The text is built as position + 1, a dot, then the question. For example, the row at layout
     * position 0 with question "X" shows "1.X".
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull WorkOrderQuestionBean.QuestionDTO item) {
        ((TextView) holder.itemView.findViewById(R.id.tv_item_work_order_content)).setText(new StringBuilder().append(String.valueOf(holder.getLayoutPosition() + 1)).append(".").append(item.getQuestion()).toString());
    }
}
