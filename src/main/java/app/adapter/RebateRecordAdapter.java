/*
 * Binds a rebate application record: game image, name, amount, time and detail text. It then sets
 * a status label whose text and color come from the item's state code, and shows the modify or
 * copy action only for certain states. Both actions get a RebateClickListener carrying this
 * adapter and the item; the two are told apart by the first argument, 0 for modify and 1 for copy.
 */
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

        TextView moneyText = holder.itemView.findViewById(R.id.tv_item_rebate_record_money);
        moneyText.setText(item.getMoney());
        TextView timeText = holder.itemView.findViewById(R.id.tv_item_rebate_record_time);
        timeText.setText(item.getTime());
        TextView contentText = holder.itemView.findViewById(R.id.tv_item_rebate_record_content);
        contentText.setText(item.getExt_pt());
        // Both actions are hidden on every bind because rows are recycled; the state switch below
        // reveals at most one of them.
        TextView modifyText = holder.itemView.findViewById(R.id.tv_item_rebate_record_modify);
        modifyText.setVisibility(View.GONE);
        TextView copyText = holder.itemView.findViewById(R.id.tv_item_rebate_record_copy);
        copyText.setVisibility(View.GONE);
        TextView stateText = holder.itemView.findViewById(R.id.tv_item_rebate_record_state);
        String state = item.getState();

        // This fallback label is used when state is null or matches none of the four codes, and no
        // status color is set for it.
        String str = "被驳回,请重新申请";
        if (state != null) {
            // The case values are the String hash codes of "-1", "0", "1" and "2"; for "-1" that
            // is 45*31+49 = 1444. Each case also checks equals, so a different string with the
            // same hash gets the fallback label.
            switch (state.hashCode()) {
                // State -1 is the only one that reveals the modify action, and it uses
                // color_FE5005.
                case 1444:
                    if (state.equals("-1")) {
                        TextView modifyTextToShow = holder.itemView.findViewById(R.id.tv_item_rebate_record_modify);
                        modifyTextToShow.setVisibility(View.VISIBLE);
                        TextView stateTextForColor = holder.itemView.findViewById(R.id.tv_item_rebate_record_state);
                        stateTextForColor.setTextColor(getContext().getResources().getColor(R.color.color_FE5005));
                        str = "被驳回";
                        break;
                    }
                    break;
                case 48:
                    if (state.equals("0")) {
                        TextView stateTextForColor = holder.itemView.findViewById(R.id.tv_item_rebate_record_state);
                        stateTextForColor.setTextColor(getContext().getResources().getColor(R.color.color_FAA725));
                        str = "审核中";
                        break;
                    }
                    break;
                // State 1 is the only one that reveals the copy action.
                case 49:
                    if (state.equals("1")) {
                        TextView copyTextToShow = holder.itemView.findViewById(R.id.tv_item_rebate_record_copy);
                        copyTextToShow.setVisibility(View.VISIBLE);
                        TextView stateTextForColor = holder.itemView.findViewById(R.id.tv_item_rebate_record_state);
                        stateTextForColor.setTextColor(getContext().getResources().getColor(R.color.color_429868));
                        str = "申请成功";
                        break;
                    }
                    break;
                // States 1 and 2 share color_429868 but get different labels.
                case 50:
                    if (state.equals("2")) {
                        TextView stateTextForColor = holder.itemView.findViewById(R.id.tv_item_rebate_record_state);
                        stateTextForColor.setTextColor(getContext().getResources().getColor(R.color.color_429868));
                        str = "处理中";
                        break;
                    }
                    break;
            }
        }
        stateText.setText(str);
        // Listeners are set even while their views are hidden; a GONE view takes no taps, so only
        // a revealed action reacts.
        holder.itemView.findViewById(R.id.tv_item_rebate_record_modify).setOnClickListener(new RebateClickListener(0, this, item));
        holder.itemView.findViewById(R.id.tv_item_rebate_record_copy).setOnClickListener(new RebateClickListener(1, this, item));
    }
}
