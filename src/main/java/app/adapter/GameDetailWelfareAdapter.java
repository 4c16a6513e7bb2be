/*
 * Binds each welfare activity item to a row of list_item_game_detail_welfare_hd. The item's post
 * title goes into the row's text view, which is white when highlight is 1 and gray otherwise. A
 * tap on the row is handed to WelfareDetailClickListener together with this adapter and the item.
 */
package app.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.GameDetailWelfareHdBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 游戏详情 福利 活动列表
 */
public final class GameDetailWelfareAdapter extends BaseQuickAdapter<GameDetailWelfareHdBean.ListsDTO, BaseViewHolder> {

    /**
     * Read on every bind, so a new value only affects rows bound after the change. Any value other
     * than 1, including 0 or negatives, gives the gray text.
     */
    public int highlight;

    public GameDetailWelfareAdapter(@NonNull List<GameDetailWelfareHdBean.ListsDTO> data, int highlight) {
        super(R.layout.list_item_game_detail_welfare_hd, data);
        this.highlight = highlight;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, @NonNull GameDetailWelfareHdBean.ListsDTO item) {
        ((TextView) helper.itemView.findViewById(R.id.tv_item_game_detail_welfare_hd)).setText(item.getPost_title());
        if (highlight == 1) {
            ((TextView) helper.itemView.findViewById(R.id.tv_item_game_detail_welfare_hd)).setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            ((TextView) helper.itemView.findViewById(R.id.tv_item_game_detail_welfare_hd)).setTextColor(getContext().getResources().getColor(R.color.color_626262));
        }
        helper.itemView.setOnClickListener(new WelfareDetailClickListener(this, item));
    }
}
