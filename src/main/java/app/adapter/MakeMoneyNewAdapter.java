/*
 * Binds new-user earning tasks to styled cards, each showing a title and a score. Task types 5 to
 * 8 each pick their own card background, an accent colour for the title, score and status text,
 * and a status button selector. The finished flag then sets the button label and its selected
 * state, which the selector drawables read to switch appearance. As in the daily list, status taps
 * are delivered as child clicks to whoever owns the adapter.
 */
package app.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.MakeMoneyTaskBean;

import java.util.List;

import common.util.ActivityUtils;
import kotlin.jvm.internal.Intrinsics;

public final class MakeMoneyNewAdapter extends BaseQuickAdapter<MakeMoneyTaskBean, BaseViewHolder> {

    public MakeMoneyNewAdapter(List<MakeMoneyTaskBean> data) {
        super(R.layout.list_item_make_money_task_new, data);
        // Taps on the status button go to the adapter's item-child click listener, keyed by this
        // view id.
        addChildClickViewIds(R.id.tv_item_make_money_task_new_status);
    }

    @Override
    public void convert(BaseViewHolder holder, MakeMoneyTaskBean item) {
        ((TextView) holder.itemView.findViewById(R.id.tv_item_make_money_task_new_title))
                .setText(item.getTitle());

        TextView itemNum = (TextView) holder.itemView.findViewById(R.id.tv_item_make_money_task_new_num);
        // The score text is the builder's content plus the score and the coin suffix, without the
        // per-time unit used by the daily list.
        itemNum.setText(ActivityUtils.newStringBuilder(itemNum, "holder.itemView.tv_item_make_money_task_new_num", "+")
                .append(item.getScore()).append("金币").toString());

        // Background and colors by task type
        if (Intrinsics.areEqual(item.getTid(), "5")) {
            ((LinearLayout) holder.itemView.findViewById(R.id.ll_item_make_money_task_new))
                    .setBackgroundResource(R.mipmap.bg_make_money_user);

            // Each type applies the same accent resource to three views: title, score and status.
            ActivityUtils.setTextColorRes(this, R.color.color_6659D0,
                    (TextView) holder.itemView.findViewById(R.id.tv_item_make_money_task_new_title));

            ActivityUtils.setTextColorRes(this, R.color.color_6659D0,
                    (TextView) holder.itemView.findViewById(R.id.tv_item_make_money_task_new_num));

            ((TextView) holder.itemView.findViewById(R.id.tv_item_make_money_task_new_status))
                    .setBackgroundResource(R.drawable.bg_make_money_user_selector);
            ActivityUtils.setTextColorRes(this, R.color.color_6659D0,
                    (TextView) holder.itemView.findViewById(R.id.tv_item_make_money_task_new_status));

        } else if (Intrinsics.areEqual(item.getTid(), "6")) {
            ((LinearLayout) holder.itemView.findViewById(R.id.ll_item_make_money_task_new))
                    .setBackgroundResource(R.mipmap.bg_make_money_phone);

            ActivityUtils.setTextColorRes(this, R.color.color_DD5E35,
                    (TextView) holder.itemView.findViewById(R.id.tv_item_make_money_task_new_title));

            ActivityUtils.setTextColorRes(this, R.color.color_DD5E35,
                    (TextView) holder.itemView.findViewById(R.id.tv_item_make_money_task_new_num));

            ((TextView) holder.itemView.findViewById(R.id.tv_item_make_money_task_new_status))
                    .setBackgroundResource(R.drawable.bg_make_money_phone_selector);
            ActivityUtils.setTextColorRes(this, R.color.color_DD5E35,
                    (TextView) holder.itemView.findViewById(R.id.tv_item_make_money_task_new_status));
        } else if (Intrinsics.areEqual(item.getTid(), "7")) {
            ((LinearLayout) holder.itemView.findViewById(R.id.ll_item_make_money_task_new))
                    .setBackgroundResource(R.mipmap.bg_make_money_pic);

            ActivityUtils.setTextColorRes(this, R.color.color_4C75E7,
                    (TextView) holder.itemView.findViewById(R.id.tv_item_make_money_task_new_title));

            ActivityUtils.setTextColorRes(this, R.color.color_4C75E7,
                    (TextView) holder.itemView.findViewById(R.id.tv_item_make_money_task_new_num));

            ((TextView) holder.itemView.findViewById(R.id.tv_item_make_money_task_new_status))
                    .setBackgroundResource(R.drawable.bg_make_money_pic_selector);
            ActivityUtils.setTextColorRes(this, R.color.color_4C75E7,
                    (TextView) holder.itemView.findViewById(R.id.tv_item_make_money_task_new_status));

        } else if (Intrinsics.areEqual(item.getTid(), "8")) {
            ((LinearLayout) holder.itemView.findViewById(R.id.ll_item_make_money_task_new))
                    .setBackgroundResource(R.mipmap.bg_make_money_nick);

            ActivityUtils.setTextColorRes(this, R.color.color_429868,
                    (TextView) holder.itemView.findViewById(R.id.tv_item_make_money_task_new_title));

            ActivityUtils.setTextColorRes(this, R.color.color_429868,
                    (TextView) holder.itemView.findViewById(R.id.tv_item_make_money_task_new_num));

            ((TextView) holder.itemView.findViewById(R.id.tv_item_make_money_task_new_status))
                    .setBackgroundResource(R.drawable.bg_make_money_nick_selector);
            ActivityUtils.setTextColorRes(this, R.color.color_429868,
                    (TextView) holder.itemView.findViewById(R.id.tv_item_make_money_task_new_status));
        }

        // Stays empty when finished is null or is not one of "0", "1" or "-1", so the button then
        // shows no label.
        String status = "";

        TextView itemStatus = ((TextView) holder.itemView.findViewById(R.id.tv_item_make_money_task_new_status));

        // Status text and selection by finish state: "0", "1" or "-1"
        String finished = item.getFinished();
        if (finished != null) {
            // The case is picked by hashCode and confirmed with equals: 48 is "0", 49 is "1" and
            // 1444 is "-1". The equals check guards against a different string with the same hash.
            switch (finished.hashCode()) {
                case 48:
                    // "0" leaves the button unselected and turns its text white, overriding the
                    // type accent set above.
                    if (finished.equals("0")) {
                        status = "领取奖励";
                        itemStatus.setSelected(false);
                        ActivityUtils.setTextColorRes(this, R.color.white,
                                (TextView) holder.itemView.findViewById(R.id.tv_item_make_money_task_new_status));
                    }
                    break;
                case 49:
                    // "1" marks the button selected and sets no colour here, so its text keeps the
                    // type accent.
                    if (finished.equals("1")) {
                        status = "已完成";
                        itemStatus.setSelected(true);
                    }
                    break;
                case 1444:
                    // "-1" also unselects the button and whitens its text, but with a different
                    // label; control then falls into default, which just breaks.
                    if (finished.equals("-1")) {
                        status = "去完成";
                        itemStatus.setSelected(false);
                        ActivityUtils.setTextColorRes(this, R.color.white,
                                (TextView) holder.itemView.findViewById(R.id.tv_item_make_money_task_new_status));
                    }
                default:
                    break;
            }
        }

        // The text is set after the switch so every path, including the empty one, writes a label.
        itemStatus.setText(status);
    }
}
