/*
 * Binds daily earning tasks to rows showing a title, a score line, a description and an icon
 * picked by task type id. A status button's label and background follow the task's finished flag.
 * Clicks on that button are registered as child clicks, so the screen owning the adapter decides
 * what pressing it does.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.MakeMoneyTaskBean;

import java.util.List;

import common.util.ActivityUtils;
import kotlin.jvm.internal.Intrinsics;

public final class MakeMoneyDayAdapter extends BaseQuickAdapter<MakeMoneyTaskBean, BaseViewHolder> {

    public MakeMoneyDayAdapter(List<MakeMoneyTaskBean> data) {
        super(R.layout.list_item_make_money_task_day, data);
        // Registering the status view id routes its taps to the adapter's item-child click
        // listener rather than to a per-row listener.
        addChildClickViewIds(R.id.tv_item_make_money_task_day_status);
    }

    @Override
    public void convert(BaseViewHolder holder, MakeMoneyTaskBean item) {
        ((TextView) holder.itemView.findViewById(R.id.tv_item_make_money_task_day_title))
                .setText(item.getTitle());

        TextView itemNum = (TextView) holder.itemView.findViewById(R.id.tv_item_make_money_task_day_num);
        // The score text is the builder's content followed by the score and the per-time coin
        // suffix; for a score of 5 the tail reads "5金币/次".
        itemNum.setText(ActivityUtils.newStringBuilder(itemNum, "holder.itemView.tv_item_make_money_task_day_num", "+")
                .append(item.getScore()).append("金币/次").toString());

        ((TextView) holder.itemView.findViewById(R.id.tv_item_make_money_task_day_content))
                .setText(item.getContent());

        // Icon by task type
        String tid = item.getTid();
        // Only tid 9, 10 and 11 change the icon, so any other tid, or null, leaves the icon view
        // untouched in this bind.
        if (tid != null) {
            switch (tid) {
                case "9":
                    ((ImageView) holder.itemView.findViewById(R.id.iv_item_make_money_task_day_icon))
                            .setImageResource(R.mipmap.img_make_money_comment);
                    break;
                case "10":
                    ((ImageView) holder.itemView.findViewById(R.id.iv_item_make_money_task_day_icon))
                            .setImageResource(R.mipmap.img_make_money_recharge);
                    break;
                case "11":
                    ((ImageView) holder.itemView.findViewById(R.id.iv_item_make_money_task_day_icon))
                            .setImageResource(R.mipmap.img_make_money_invite);
                    break;
                default:
                    break;
            }
        }

        // Status text by finish state: "0", "1" or "-1"
        String status = "";
        String finished = item.getFinished();
        if (finished != null) {
            // Each branch compares String.hashCode first and then confirms with equals: 48 is the
            // hash of "0", 49 of "1", and 1444 of "-1" (45*31+49). Any other value, such as "2",
            // leaves status empty.
            int hashCode = finished.hashCode();
            if (hashCode != 48) {
                if (hashCode != 49) {
                    if (hashCode == 1444 && finished.equals("-1")) {
                        // For "-1", only the task with tid 11 gets the invite label, and every
                        // other unfinished task shows the in-progress label.
                        if (Intrinsics.areEqual(item.getTid(), "11")) {
                            status = "去邀请";
                        } else {
                            status = "进行中";
                        }
                    }
                } else if (finished.equals("1")) {
                    status = "已完成";
                }
            } else if (finished.equals("0")) {
                status = "领取奖励";
            }
        }

        ((TextView) holder.itemView.findViewById(R.id.tv_item_make_money_task_day_status))
                .setText(status);

        // Only a finished value of "1" gives the grey background; "0", "-1", null or anything else
        // gets blue.
        boolean select = Intrinsics.areEqual(item.getFinished(), "1");

        TextView itemStatus = ((TextView) holder.itemView.findViewById(R.id.tv_item_make_money_task_day_status));
        itemStatus.setBackgroundResource(select ? R.drawable.bg_grey_round12_shape : R.drawable.bg_blue_round12_shape);


    }
}
