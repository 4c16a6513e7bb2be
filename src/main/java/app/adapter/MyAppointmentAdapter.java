/*
 * 我的预约列表：每行显示游戏图标、名称、类型·主题、大小和预约人数，以及下载或取消预约按钮。 Background shapes and divider depend on the row's
 * position, so the list reads as one rounded card. Tapping the row opens the game detail through
 * AppointmentItemClickListener. The button is handled by the host through the child-click
 * callback.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.MyAppointmentBean;

import java.util.List;

import app.image.ImageLoader;

public final class MyAppointmentAdapter extends BaseQuickAdapter<MyAppointmentBean, BaseViewHolder> {

    public MyAppointmentAdapter(List<MyAppointmentBean> data) {
        super(R.layout.list_item_my_appointment, data);
        // Registering the button as a child click view sends its taps to the adapter's child-click
        // listener instead of the row click.
        this.addChildClickViewIds(R.id.tv_item_my_appointment_down);
    }

    /**
     * Status 2 shows "取消预约"; any other status shows "下载".
     */
    @Override
    public void convert(BaseViewHolder holder, MyAppointmentBean item) {
        ImageLoader.loadTransformedImage(this.getContext(), item.getPic1(), (ImageView) holder.itemView.findViewById(R.id.iv_item_my_appointment_pic), 10, R.mipmap.default_img);

        ((TextView) holder.itemView.findViewById(R.id.tv_item_my_appointment_name)).setText(item.getGamename());
        ((TextView) holder.itemView.findViewById(R.id.tv_item_my_appointment_type)).setText(item.getGametype() + "·" + item.getTheme() + "  " +
                item.getGamesize() + "  " + item.getAppointment_num() + "人预约");

        ((TextView) holder.itemView.findViewById(R.id.tv_item_my_appointment_down)).setText(item.getStatus() == 2 ? "取消预约" : "下载");

        //  背景处理
        if (getData().size() == 1) {
            ((LinearLayout) holder.itemView.findViewById(R.id.ll_item_my_appointment)).setBackgroundResource(R.drawable.bg_white_round10_shape);
        } else {
            // With several rows, row 0 and the last row get their own rounded shapes and middle
            // rows are plain white. For example, with three items: position 0 gets the l_r shape,
            // position 2 gets l_r_2, and position 1 gets white. A single item gets the fully
            // rounded shape instead.
            if (holder.getLayoutPosition() == 0) {
                ((LinearLayout) holder.itemView.findViewById(R.id.ll_item_my_appointment)).setBackgroundResource(R.drawable.bg_white_l_r_round10_shape);
            } else if (holder.getLayoutPosition() == (getData().size() - 1)) {
                ((LinearLayout) holder.itemView.findViewById(R.id.ll_item_my_appointment)).setBackgroundResource(R.drawable.bg_white_l_r_2_round10_shape);
            } else {
                ((LinearLayout) holder.itemView.findViewById(R.id.ll_item_my_appointment)).setBackgroundColor(this.getContext().getResources().getColor(R.color.white));
            }
        }
        //最后一条线隐藏
        holder.itemView.findViewById(R.id.view_item_my_appointment).setVisibility((holder.getLayoutPosition() == (getData().size() - 1)) ? View.GONE : View.VISIBLE);

        // A new listener per bind ties the row to the current item, so recycled rows open the
        // right game.
        holder.itemView.setOnClickListener(new AppointmentItemClickListener(this, item));

    }
}
