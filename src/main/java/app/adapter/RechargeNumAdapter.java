package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.RechargeNumBean;

import java.util.List;

/**
 * Binds one recharge amount row with its selection mark.
 */
public final class RechargeNumAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {
    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        RechargeNumBean tabBean = (RechargeNumBean) obj;
        m0.k.c.g.e(holder, "holder");
        m0.k.c.g.e(tabBean, "item");
        // Both branches set visibility because recycled rows keep the previous row's state;
        // setting only VISIBLE would leave stale selection marks.
        if (tabBean.isSelect()) {
            View itemView = holder.itemView;
            m0.k.c.g.b(itemView, "holder.itemView");
            ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_item_recharge_num);
            m0.k.c.g.b(imageView, "holder.itemView.iv_item_recharge_num");
            imageView.setVisibility(View.VISIBLE);
        } else {
            View itemView2 = holder.itemView;
            m0.k.c.g.b(itemView2, "holder.itemView");
            ImageView imageView2 = (ImageView) itemView2.findViewById(R.id.iv_item_recharge_num);
            m0.k.c.g.b(imageView2, "holder.itemView.iv_item_recharge_num");
            imageView2.setVisibility(View.GONE);
        }
        View itemView3 = holder.itemView;
        m0.k.c.g.b(itemView3, "holder.itemView");
        TextView textView = (TextView) itemView3.findViewById(R.id.tv_item_recharge_num);
        m0.k.c.g.b(textView, "holder.itemView.tv_item_recharge_num");
        // String.valueOf keeps a number from reaching setText(int), which would treat it as a
        // string resource id.
        textView.setText(String.valueOf(tabBean.getNum()));
    }

    public RechargeNumAdapter(List<RechargeNumBean> list) {
        super(R.layout.list_item_recharge_num, list);
        m0.k.c.g.e(list, "data");
    }
}
