/*
 * Binds voucher-game search results into the same list_item_search_result layout as
 * SearchResultAdapter, showing pic1 in the head image and the game name. The code matches that
 * adapter line for line and differs only in the SearchVoucherGameBean element type.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.SearchVoucherGameBean;

import java.util.List;

import app.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 代金券游戏搜索结果适配器。
 */
public final class SearchVoucherGameAdapter extends BaseQuickAdapter {

    public SearchVoucherGameAdapter(List<SearchVoucherGameBean> data) {
        super(R.layout.list_item_search_result, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        SearchVoucherGameBean item = (SearchVoucherGameBean) obj;
        Context context = getContext();
        String pic1 = item.getPic1();
        View view = holder.itemView;
        // 10 and the default_img mipmap are the same arguments that each image-loading adapter in
        // this package passes, so rows look alike across these lists.
        ImageLoader.loadTransformedImage(context, pic1, (ImageView) view.findViewById(R.id.iv_item_search_result_head), 10, R.mipmap.default_img);

        View itemView = holder.itemView;
        TextView textView = itemView.findViewById(R.id.tv_item_search_result_name);
        textView.setText(item.getGamename());
    }
}
