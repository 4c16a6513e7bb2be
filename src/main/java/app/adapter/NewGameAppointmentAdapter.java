/*
 * Fills each new-game appointment row with the name, a summary, a thumbnail, the time, up to three
 * benefit tags and an action button whose label follows the item's status. Each bind attaches two
 * listeners, one for the whole row and one for the button, and both hold this adapter and the
 * current item.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.NewGameAppointmentBean;

import java.util.List;

import app.image.ImageLoader;

public final class NewGameAppointmentAdapter extends BaseQuickAdapter<NewGameAppointmentBean.ListDTO, BaseViewHolder> {

    public NewGameAppointmentAdapter(List<NewGameAppointmentBean.ListDTO> list) {
        super(R.layout.list_item_new_game_appointment, list);
    }

    @Override
    public void convert(BaseViewHolder holder, NewGameAppointmentBean.ListDTO item) {
        ((TextView) holder.itemView.findViewById(R.id.tv_item_new_game_appointment_name)).setText(item.getGamename());
        ((TextView) holder.itemView.findViewById(R.id.tv_item_new_game_appointment_type)).setText(item.getGametype() + "·" + item.getTheme() + "  " + item.getGamesize() + "  " + item.getNum() + "人预约");
        ImageLoader.loadSquareThumb100WithTransform(getContext(), item.getPic1(), (ImageView) holder.itemView.findViewById(R.id.iv_item_new_game_appointment_pic), 10, R.mipmap.default_img);
        ((TextView) holder.itemView.findViewById(R.id.tv_item_new_game_appointment_time)).setText(item.getTime());

        ((TextView) holder.itemView.findViewById(R.id.tv_item_new_game_appointment_type_1)).setVisibility(View.INVISIBLE);
        ((TextView) holder.itemView.findViewById(R.id.tv_item_new_game_appointment_type_2)).setVisibility(View.INVISIBLE);
        ((TextView) holder.itemView.findViewById(R.id.tv_item_new_game_appointment_type_3)).setVisibility(View.INVISIBLE);

        // With a null list no tag shows, and entries past the third are ignored.
        if (item.getFuli() != null) {
            if (item.getFuli().size() > 0) {
                ((TextView) holder.itemView.findViewById(R.id.tv_item_new_game_appointment_type_1)).setVisibility(View.VISIBLE);
                ((TextView) holder.itemView.findViewById(R.id.tv_item_new_game_appointment_type_1)).setText(item.getFuli().get(0));
            }

            if (item.getFuli().size() > 1) {
                ((TextView) holder.itemView.findViewById(R.id.tv_item_new_game_appointment_type_2)).setVisibility(View.VISIBLE);
                ((TextView) holder.itemView.findViewById(R.id.tv_item_new_game_appointment_type_2)).setText(item.getFuli().get(1));
            }

            if (item.getFuli().size() > 2) {
                ((TextView) holder.itemView.findViewById(R.id.tv_item_new_game_appointment_type_3)).setVisibility(View.VISIBLE);
                ((TextView) holder.itemView.findViewById(R.id.tv_item_new_game_appointment_type_3)).setText(item.getFuli().get(2));
            }
        }

        // Status 0 shows 预约 and 1 shows 取消预约; any other value, such as 2 or -1, falls through to
        // 下载.
        if (item.getStatus() == 0) {
            ((TextView) holder.itemView.findViewById(R.id.tv_item_new_game_appointment_down)).setText("预约");
        } else if (item.getStatus() == 1) {
            ((TextView) holder.itemView.findViewById(R.id.tv_item_new_game_appointment_down)).setText("取消预约");
        } else {
            ((TextView) holder.itemView.findViewById(R.id.tv_item_new_game_appointment_down)).setText("下载");
        }

        // The button has its own listener, so taps on it go to AppointmentClickListener, while
        // taps elsewhere on the row go to AppointmentItemClickListener2.
        holder.itemView.setOnClickListener(new AppointmentItemClickListener2(this, item));
        ((TextView) holder.itemView.findViewById(R.id.tv_item_new_game_appointment_down)).setOnClickListener(new AppointmentClickListener(this, item));
    }
}
