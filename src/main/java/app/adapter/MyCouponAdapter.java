/*
 * Fills each unused-coupon row with its reduction amount, a validity range built from two
 * second-based timestamps, a minimum-spend line, and a label that depends on whether the coupon is
 * tied to one game. Every field is set again on each bind, so recycled rows show only the current
 * item.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.MyCouponBean;

import java.text.SimpleDateFormat;
import java.util.List;

public final class MyCouponAdapter extends BaseQuickAdapter<MyCouponBean.ListDTO, BaseViewHolder> {
    public MyCouponAdapter(List<MyCouponBean.ListDTO> list) {
        super(R.layout.list_item_my_coupon_un_use, list);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder holder, MyCouponBean.ListDTO item) {
        TextView moneyView = (TextView) holder.itemView.findViewById(R.id.tv_item_my_coupon_un_use_money);
        moneyView.setText(item.getReduce_number());
        TextView timeView = (TextView) holder.itemView.findViewById(R.id.tv_item_my_coupon_un_use_time);
        StringBuilder timeText = new StringBuilder();
        timeText.append("使用期限：");
        // Start and end are given in seconds
        String effective_start = item.getEffective_start();
        // Seconds are scaled to milliseconds for SimpleDateFormat, so "86400" becomes 86400000,
        // which is formatted in the device's default time zone; an empty or non-numeric value
        // throws NumberFormatException.
        String startDate = new SimpleDateFormat("yyyy.MM.dd").format(Long.valueOf(Long.parseLong(effective_start) * 1000));
        timeText.append(startDate);
        timeText.append("-");
        String effective_end = item.getEffective_end();
        String endDate = new SimpleDateFormat("yyyy.MM.dd").format(Long.valueOf(Long.parseLong(effective_end) * 1000));
        timeText.append(endDate);
        timeView.setText(timeText.toString());
        TextView allView = (TextView) holder.itemView.findViewById(R.id.tv_item_my_coupon_un_use_all);
        StringBuilder allText = new StringBuilder();
        // Produces text such as "满100可用" from fit_number.
        allText.append("满");
        allText.append(item.getFit_number());
        allText.append("可用");
        allView.setText(allText.toString());
        // A gid of "-1" marks a coupon that is not bound to one game
        boolean isGeneral = "-1".equals(item.getGid());
        TextView nameView = (TextView) holder.itemView.findViewById(R.id.tv_item_my_coupon_un_use_name);
        // A coupon bound to a game adds that game's gamename in parentheses after the label.
        nameView.setText(isGeneral ? "通用券（部分游戏无法使用）" : new StringBuilder("通用券 (适用于").append(item.getGamename()).append(")").toString());
    }
}
