package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.RebateRecordBean;

import java.util.List;

import app.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.RebateClickListener;

/**
 * Shows rebate records. The state label's text and colour follow the state code, and the modify
 * and copy buttons appear only for some states.
 */
public final class RebateRecordAdapter extends BaseQuickAdapter {

    public RebateRecordAdapter(List<RebateRecordBean> list) {
        super(R.layout.list_item_rebate_record, list);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        RebateRecordBean item = (RebateRecordBean) o;

        ImageLoader.loadTransformedImage(getContext(), item.getImage(), (ImageView) holder.itemView.findViewById(R.id.iv_item_rebate_record_pic), 10, R.mipmap.default_img);
        TextView textView = holder.itemView.findViewById(R.id.tv_item_rebate_record_name);
        textView.setText(item.getGamename());

        TextView textView2 = holder.itemView.findViewById(R.id.tv_item_rebate_record_money);
        textView2.setText(item.getMoney());
        TextView textView3 = holder.itemView.findViewById(R.id.tv_item_rebate_record_time);
        textView3.setText(item.getTime());
        TextView textView4 = holder.itemView.findViewById(R.id.tv_item_rebate_record_content);
        textView4.setText(item.getExt_pt());
        // Both buttons are hidden here and shown again only by the matching state, so a reused row
        // never keeps a button from its previous item.
        TextView textView5 = holder.itemView.findViewById(R.id.tv_item_rebate_record_modify);
        textView5.setVisibility(View.GONE);
        TextView textView6 = holder.itemView.findViewById(R.id.tv_item_rebate_record_copy);
        textView6.setVisibility(View.GONE);
        TextView textView7 = holder.itemView.findViewById(R.id.tv_item_rebate_record_state);
        String state = item.getState();

        // This label stays when the state is null or is none of "-1", "0", "1", "2". In that case
        // the label colour is left as it was.
        String str = "被驳回,请重新申请";
        if (state != null) {
            // This is a string switch split into hashCode plus equals. "-1" hashes to 45*31+49 =
            // 1444, and "0", "1", "2" hash to 48, 49, 50. The equals check stops another string
            // with the same hash from matching. "-1" shows the modify button and "1" shows the
            // copy button.
            switch (state.hashCode()) {
                case 1444:
                    if (state.equals("-1")) {
                        TextView textView5FindViewById = holder.itemView.findViewById(R.id.tv_item_rebate_record_modify);
                        textView5FindViewById.setVisibility(View.VISIBLE);
                        TextView textView8FindViewById = holder.itemView.findViewById(R.id.tv_item_rebate_record_state);
                        textView8FindViewById.setTextColor(getContext().getResources().getColor(R.color.color_FE5005));
                        str = "被驳回";
                        break;
                    }
                    break;
                case 48:
                    if (state.equals("0")) {
                        TextView textView8FindViewById2 = holder.itemView.findViewById(R.id.tv_item_rebate_record_state);
                        textView8FindViewById2.setTextColor(getContext().getResources().getColor(R.color.color_FAA725));
                        str = "审核中";
                        break;
                    }
                    break;
                case 49:
                    if (state.equals("1")) {
                        TextView textView6FindViewById = holder.itemView.findViewById(R.id.tv_item_rebate_record_copy);
                        textView6FindViewById.setVisibility(View.VISIBLE);
                        TextView textView8FindViewById3 = holder.itemView.findViewById(R.id.tv_item_rebate_record_state);
                        textView8FindViewById3.setTextColor(getContext().getResources().getColor(R.color.color_429868));
                        str = "申请成功";
                        break;
                    }
                    break;
                case 50:
                    if (state.equals("2")) {
                        TextView textView8FindViewById4 = holder.itemView.findViewById(R.id.tv_item_rebate_record_state);
                        textView8FindViewById4.setTextColor(getContext().getResources().getColor(R.color.color_429868));
                        str = "处理中";
                        break;
                    }
                    break;
            }
        }
        textView7.setText(str);
        // Both listeners are attached even while their buttons are hidden. The same class serves
        // both views, with 0 for modify and 1 for copy.
        holder.itemView.findViewById(R.id.tv_item_rebate_record_modify).setOnClickListener(new RebateClickListener(0, this, item));
        holder.itemView.findViewById(R.id.tv_item_rebate_record_copy).setOnClickListener(new RebateClickListener(1, this, item));
    }
}
