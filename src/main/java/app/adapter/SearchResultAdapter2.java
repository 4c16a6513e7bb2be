/*
 * Fills the shared search-result row layout for game search results. Each SearchBean's first
 * picture is loaded through ImageLoader.loadTransformedImage with 10 and a default image, and its
 * game name is shown. convert sets no listener.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.SearchBean;

import java.util.List;

import app.image.ImageLoader;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultAdapter2 extends BaseQuickAdapter<SearchBean, BaseViewHolder> {

    public SearchResultAdapter2(List<SearchBean> data) {
        super(R.layout.list_item_search_result, data);
    }

    @Override
    public void convert(BaseViewHolder holder, SearchBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        Intrinsics.checkNotNullParameter(item, "item");
        // Same ImageView id and arguments as SearchAccountTradeAdapter, so both result lists look
        // alike; only the picture getter differs.
        ImageLoader.loadTransformedImage(getContext(), item.getPic1(), holder.itemView.findViewById(R.id.iv_item_search_result_head), 10, R.mipmap.default_img);

        TextView tv_item_search_result_name = holder.itemView.findViewById(R.id.tv_item_search_result_name);
        Intrinsics.checkNotNullExpressionValue(tv_item_search_result_name, "holder.itemView.tv_item_search_result_name");
        tv_item_search_result_name.setText(item.getGamename());

    }
}
