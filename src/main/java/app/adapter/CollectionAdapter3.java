/*
 * Binds each game entry of a collection into a row of the collection-top layout. It loads the
 * entry's first picture as a square thumbnail with the value 10 and a default image, and shows the
 * game name. It also attaches a click listener that holds this adapter and the entry.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.CollectionItemBean;

import java.util.List;

import app.image.ImageLoader;
import kotlin.jvm.internal.Intrinsics;

public final class CollectionAdapter3 extends BaseQuickAdapter<CollectionItemBean.GameListDTO, BaseViewHolder> {

    public CollectionAdapter3(List<CollectionItemBean.GameListDTO> data) {
        super(R.layout.list_item_collection_top, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CollectionItemBean.GameListDTO item) {
        Intrinsics.checkNotNullParameter(helper, "helper");

        Intrinsics.checkNotNullParameter(item, "item");
        ImageLoader.loadSquareThumb100WithTransform(getContext(), item.getPic1(), helper.itemView.findViewById(R.id.iv_item_collection_top), 10, R.mipmap.default_img);
        TextView tv_item_collection_name = helper.itemView.findViewById(R.id.tv_item_collection_name);
        Intrinsics.checkNotNullExpressionValue(tv_item_collection_name, "helper.itemView.tv_item_collection_name");
        tv_item_collection_name.setText(item.getGamename());
        // A new listener is set on every bind and replaces the old one, so a recycled row's click
        // always refers to the entry bound last.
        helper.itemView.setOnClickListener(new CollectionItemClickListener2(this, item));

    }
}
