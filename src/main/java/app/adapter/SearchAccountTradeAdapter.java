/*
 * Renders account-trade search results in the shared search-result row layout, one game per row.
 * Each row shows the game's picture, loaded through ImageLoader.loadTransformedImage with the
 * value 10 and a default image, and the game name. convert sets no click listener.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.SearchAccountTradeGameBean;

import java.util.List;

import app.image.ImageLoader;
import kotlin.jvm.internal.Intrinsics;

public final class SearchAccountTradeAdapter extends BaseQuickAdapter<SearchAccountTradeGameBean, BaseViewHolder> {

    public SearchAccountTradeAdapter(List<SearchAccountTradeGameBean> data) {
        super(R.layout.list_item_search_result, data);
    }

    @Override
    public void convert(BaseViewHolder holder, SearchAccountTradeGameBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        Intrinsics.checkNotNullParameter(item, "item");
        // Reads getPic, whereas SearchResultAdapter2 fills the same layout from getPic1.
        ImageLoader.loadTransformedImage(getContext(), item.getPic(),
                holder.itemView.findViewById(R.id.iv_item_search_result_head),
                10, R.mipmap.default_img);
        TextView tv_item_search_result_name = holder.itemView.findViewById(R.id.tv_item_search_result_name);
        Intrinsics.checkNotNullExpressionValue(tv_item_search_result_name, "holder.itemView.tv_item_search_result_name");
        tv_item_search_result_name.setText(item.getGamename());

    }
}
