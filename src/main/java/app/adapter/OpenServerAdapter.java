/*
 * Binds the open-server rows of a game detail list: server name, start time and status text. It
 * then picks text colors and a row background from a highlight mode that is fixed at construction.
 * The background also depends on where the row sits in the list, so a row that is alone, first,
 * last or in the middle each gets its own look.
 */
package app.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.GameDetailOpenServerBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class OpenServerAdapter extends BaseQuickAdapter {

	//高亮状态
	public int highlight;

	public OpenServerAdapter(List<GameDetailOpenServerBean> list, int i) {
		super(R.layout.list_item_game_detail_open_server, list);
		this.highlight = i;
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        GameDetailOpenServerBean item = (GameDetailOpenServerBean) o;

        TextView textView = holder.itemView.findViewById(R.id.tv_item_game_detail_open_server_name);
        textView.setText(item.getServername());
        TextView timeText = holder.itemView.findViewById(R.id.tv_item_game_detail_open_server_time);
        timeText.setText(item.getStart_time());
        TextView stateText = holder.itemView.findViewById(R.id.tv_item_game_detail_open_server_state);
        stateText.setText(item.getServestop());
        // Only the name and time colors follow the mode; the status text keeps the color from its
        // layout.
        if (this.highlight == 1) {
           ((TextView) holder.itemView.findViewById(R.id.tv_item_game_detail_open_server_name)).setTextColor(getContext().getResources().getColor(R.color.white));
           ((TextView) holder.itemView.findViewById(R.id.tv_item_game_detail_open_server_time)).setTextColor(getContext().getResources().getColor(R.color.white));

        } else {
           ((TextView) holder.itemView.findViewById(R.id.tv_item_game_detail_open_server_name)).setTextColor(getContext().getResources().getColor(R.color.color_1b1b1b));
            ((TextView) holder.itemView.findViewById(R.id.tv_item_game_detail_open_server_time)).setTextColor(getContext().getResources().getColor(R.color.color_1b1b1b));
        }
        // Every branch sets a background, so a recycled row never keeps the one from its old
        // position. The one-item case is checked first, because position 0 would otherwise get the
        // first-row drawable. With three rows, position 0 gets the first-row drawable, position 1
        // a flat color and position 2 the last-row drawable.
        if (this.highlight == 1) {
            if (getData().size() == 1) {
                ((LinearLayout) holder.itemView.findViewById(R.id.ll_item_open_server)).setBackgroundResource(R.drawable.bg_white5_round10_shape);
            } else if (holder.getLayoutPosition() == 0) {
                ((LinearLayout) holder.itemView.findViewById(R.id.ll_item_open_server)).setBackgroundResource(R.drawable.bg_white5_l_r_round10_shape);
            } else if (holder.getLayoutPosition() == getData().size() - 1) {
                ((LinearLayout) holder.itemView.findViewById(R.id.ll_item_open_server)).setBackgroundResource(R.drawable.bg_white5_l_r_2_round10_shape);
            } else {
                ((LinearLayout) holder.itemView.findViewById(R.id.ll_item_open_server)).setBackgroundColor(getContext().getResources().getColor(R.color.white5));
            }
        } else if (getData().size() == 1) {
            ((LinearLayout) holder.itemView.findViewById(R.id.ll_item_open_server)).setBackgroundResource(R.drawable.bg_white_round10_shape);
        } else if (holder.getLayoutPosition() == 0) {
            ((LinearLayout) holder.itemView.findViewById(R.id.ll_item_open_server)).setBackgroundResource(R.drawable.bg_white_l_r_round10_shape);
        } else if (holder.getLayoutPosition() == getData().size() - 1) {
            ((LinearLayout) holder.itemView.findViewById(R.id.ll_item_open_server)).setBackgroundResource(R.drawable.bg_white_l_r_2_round10_shape);
        } else {
            ((LinearLayout) holder.itemView.findViewById(R.id.ll_item_open_server)).setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }
    }
}
