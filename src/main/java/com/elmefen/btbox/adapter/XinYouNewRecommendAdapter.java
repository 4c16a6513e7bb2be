package com.elmefen.btbox.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.domain.TodayGameResult;

import java.util.List;

/**
 * Lists new games: icon, name, a type and theme label, and at most two welfare labels.
 */
public class XinYouNewRecommendAdapter extends BaseQuickAdapter<TodayGameResult.DataBean, BaseViewHolder> {

    public XinYouNewRecommendAdapter(int layoutResId, @Nullable List<TodayGameResult.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder h, TodayGameResult.DataBean item) {
        ImageView game_item_sdv = h.getView(R.id.game_item_sdv);
        Glide.with(getContext()).load(item.getPic1()).into(game_item_sdv);
        h.setText(R.id.tv_game_name, item.getGamename());
        // Label 1 is set only when the game type is non-null. With a null type, the label is
        // hidden.
        if ((item.getGametype()) != null) {
            String type = item.getGametype();
            if ((type) != null) {
                h.setText(R.id.game_item_label1, type + " | " + item.getTheme());
                h.setText(R.id.game_item_label1, type + " | " + item.getTheme());
                h.setVisible(R.id.game_item_label1, true);
            } else {
                h.setVisible(R.id.game_item_label1, false);
            }

        } else {
            h.setVisible(R.id.game_item_label1, false);
        }
        h.setVisible(R.id.game_item_label11, false);
        h.setVisible(R.id.game_item_label2, false);
        if ((item.getFuli()) != null) {
            // i runs from 1 upward and maps to list index i - 1. Only the first two entries are
            // shown. Labels without an entry stay hidden when the list is shorter.
            for (int i = 1; i <= item.getFuli().size(); i++) {
                switch (i) {
                    case 1:
                        h.setText(R.id.game_item_label11, item.getFuli().get(0));
                        h.setVisible(R.id.game_item_label11, true);
                        break;
                    case 2:
                        h.setText(R.id.game_item_label2, item.getFuli().get(1));
                        h.setVisible(R.id.game_item_label2, true);
                        break;
                }
            }
        }
    }
}
