/*
 * Binds SearchBean search hits to list_item_search_result rows, loading pic1 into the head image
 * through ImageLoader and setting the game name. SearchVoucherGameAdapter uses the same layout and
 * view ids with a different bean type.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.SearchBean;

import java.util.List;

import app.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 搜索结果Adapter
 */
public final class SearchResultAdapter extends BaseQuickAdapter {

    public SearchResultAdapter(List<SearchBean> data) {
        super(R.layout.list_item_search_result, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object obj) {
        // The raw adapter passes Object; the cast holds only while the constructor receives
        // SearchBean lists.
        SearchBean item = (SearchBean) obj;
        Context context = getContext();
        String pic1 = item.getPic1();
        View view = helper.itemView;
        ImageLoader.loadTransformedImage(context, pic1, (ImageView) view.findViewById(R.id.iv_item_search_result_head), 10, R.mipmap.default_img);

        View itemView = helper.itemView;
        TextView textView = itemView.findViewById(R.id.tv_item_search_result_name);
        textView.setText(item.getGamename());
    }
}
