/*
 * Binds RechargeNumBean items into list_item_recharge_num rows, each showing its number and a mark
 * image that is visible only while the bean is selected. The adapter reads isSelect and keeps no
 * selection of its own. Code that changes a bean's flag must therefore refresh the rows before the
 * mark moves.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.RechargeNumBean;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class RechargeNumAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {
    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        RechargeNumBean tabBean = (RechargeNumBean) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(tabBean, "item");
        // Both branches set the mark's visibility, so a reused holder never keeps the mark from
        // the item it showed before.
        if (tabBean.isSelect()) {
            ImageView selectMark = holder.itemView.findViewById(R.id.iv_item_recharge_num);
            Intrinsics.checkNotNullExpressionValue(selectMark, "holder.itemView.iv_item_recharge_num");
            selectMark.setVisibility(View.VISIBLE);
        } else {
            ImageView selectMark = holder.itemView.findViewById(R.id.iv_item_recharge_num);
            Intrinsics.checkNotNullExpressionValue(selectMark, "holder.itemView.iv_item_recharge_num");
            selectMark.setVisibility(View.GONE);
        }
        TextView textView = holder.itemView.findViewById(R.id.tv_item_recharge_num);
        Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.tv_item_recharge_num");
        // The number is turned into text with String.valueOf, so a num of 100 shows as "100".
        textView.setText(String.valueOf(tabBean.getNum()));
    }

    public RechargeNumAdapter(List<RechargeNumBean> list) {
        super(R.layout.list_item_recharge_num, list);
        Intrinsics.checkNotNullParameter(list, "data");
    }
}
