/*
 * Binds RecommendResult items through BaseQuickAdapter to rows with a name, an icon and one label.
 * The label shows the first fuli entry and is hidden when that entry is null. When the item has no
 * fuli entries, the label falls back to the text the layout gave it.
 */
package com.elmefen.btbox.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.domain.RecommendResult;

import java.util.List;

public class ShouYeNewRecommendAdapter extends BaseQuickAdapter<RecommendResult, BaseViewHolder> {

    public ShouYeNewRecommendAdapter(int layoutResId, @Nullable List<RecommendResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder nuhelper, RecommendResult item) {
        TextView tv_game_name = nuhelper.getView(R.id.tv_game_name);
        ImageView game_item_sdv = nuhelper.getView(R.id.game_item_sdv);
        TextView rtv_label1 = nuhelper.getView(R.id.game_item_label1);
        // The layout's own label text is stored in a tag keyed by the view id on the first bind,
        // so a reused row whose label was overwritten can restore it. An item with fuli ["gift"]
        // shows "gift", and a later item with no fuli in the same row shows the stored layout text
        // again.
        CharSequence layoutText = (CharSequence) rtv_label1.getTag(R.id.game_item_label1);
        if (layoutText == null) {
            layoutText = rtv_label1.getText();
            rtv_label1.setTag(R.id.game_item_label1, layoutText);
        }

        // The same default image is used while the icon loads and when the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.cms_deal_default)
                .error(R.mipmap.cms_deal_default);
        tv_game_name.setText(item.getGamename());
        Glide.with(getContext()).load(item.getPic1()).apply(options).into(game_item_sdv);

        if(item.getFuli() != null && item.getFuli().size() > 0){
            String exp = item.getFuli().get(0);
            if (exp != null) {
                //若产品说明存在，就显示,不存在就隐藏,*****隐藏时需要注意布局的排版问题
                rtv_label1.setVisibility(View.VISIBLE);
                rtv_label1.setText(exp);
            } else {
                rtv_label1.setVisibility(View.GONE);
            }
        } else {
            rtv_label1.setVisibility(View.VISIBLE);
            rtv_label1.setText(layoutText);
        }
    }
}
