/*
 * 热门搜索列表：每行显示游戏图标和名称。 Tapping a row hands the bound SearchHotBean to SearchHotClickListener. The
 * image is loaded through ImageLoader with the default placeholder.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.SearchHotBean;

import java.util.List;

import app.image.ImageLoader;

public final class SearchHotAdapter extends BaseQuickAdapter<SearchHotBean, BaseViewHolder> {

    public SearchHotAdapter(List<SearchHotBean> data) {
        super(R.layout.list_item_search_hot, data);
    }

    @Override
    public void convert(BaseViewHolder holder, SearchHotBean item) {
        // The image view gets the game's pic1 image, with R.mipmap.default_img as the fallback.
        ImageLoader.loadTransformedImage(this.getContext(),item.getPic1(),(ImageView) holder.itemView.findViewById(R.id.iv_item_search_hot_head),10,R.mipmap.default_img);
        ((TextView) holder.itemView.findViewById(R.id.tv_item_search_hot_name)).setText(item.getGamename());
        // The listener is replaced on every bind, so a recycled row always carries the item it
        // currently shows.
        holder.itemView.setOnClickListener(new SearchHotClickListener(this, item));
    }
}
