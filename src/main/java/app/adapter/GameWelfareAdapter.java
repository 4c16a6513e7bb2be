/*
 * 游戏福利礼包列表：每行显示礼包名、简介、有效期和领取按钮。 The highlight flag, set at construction, chooses one of two visual
 * styles. Taps on the get button are reported through the adapter's child-click callback, not
 * handled here.
 */
package app.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.GameDetailWelfareLbBean;

import java.util.List;

/**
 * 游戏福利--礼包
 *
 */
public final class GameWelfareAdapter extends BaseQuickAdapter<GameDetailWelfareLbBean.ListsDTO, BaseViewHolder> {
    /**
     * Only the value 1 selects the highlighted style. Any other value gives the light background.
     * It is read on every bind, so a change only affects rows bound afterwards.
     */
    public int highlight; // 是否高亮显示

    public GameWelfareAdapter(List<GameDetailWelfareLbBean.ListsDTO> data, int highlight) {
        super(R.layout.list_item_game_detail_welfare_lb, data);
        this.highlight = highlight;
        // 设置直接点击领取事件
        addChildClickViewIds(R.id.tv_item_game_detail_welfare_lb_get);
    }

    /**
     * The button shows "领取" only when status equals "0". Any other value, including null, shows
     * "已领取". "0".equals avoids a NullPointerException on a null status.
     */
    @Override
    public void convert(BaseViewHolder helper, final GameDetailWelfareLbBean.ListsDTO item) {

        ((TextView) helper.itemView.findViewById(R.id.tv_item_game_detail_welfare_lb_title)).setText(item.getName());
        ((TextView) helper.itemView.findViewById(R.id.tv_item_game_detail_welfare_lb_sub)).setText(item.getExcerpt());
        ((TextView) helper.itemView.findViewById(R.id.tv_item_game_detail_welfare_lb_time)).setText("有效期: " + item.getEnd_time());
        ((TextView) helper.itemView.findViewById(R.id.tv_item_game_detail_welfare_lb_get)).setText("0".equals(item.getStatus()) ? "领取" : "已领取");

        // In highlighted mode the background changes and the title, sub and time text are all set
        // to white.
        if (highlight == 1) {
            ((LinearLayout) helper.itemView.findViewById(R.id.ll_item_game_detail_welfare_lb)).setBackgroundResource(R.drawable.bg_white5_round10_shape);
            ((TextView) helper.itemView.findViewById(R.id.tv_item_game_detail_welfare_lb_title)).setTextColor(this.getContext().getResources().getColor(R.color.white));
            ((TextView) helper.itemView.findViewById(R.id.tv_item_game_detail_welfare_lb_sub)).setTextColor(this.getContext().getResources().getColor(R.color.white));
            ((TextView) helper.itemView.findViewById(R.id.tv_item_game_detail_welfare_lb_time)).setTextColor(this.getContext().getResources().getColor(R.color.white));

        }else {
            ((LinearLayout) helper.itemView.findViewById(R.id.ll_item_game_detail_welfare_lb)).setBackgroundResource(R.drawable.bg_f6_round10_shape);
        }
    }
}
