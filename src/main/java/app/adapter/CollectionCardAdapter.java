/*
 * Binds each game entry of a collection list to a card row showing a thumbnail from the entry's
 * first picture and the game name. Each row also gets a click handler that opens that game's
 * detail screen through CollectionClickListener2. The row layout is fixed in the constructor, and
 * the list library calls convert for each row it binds.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.CollectionItemBean;

import java.util.List;

import app.image.ImageLoader;

public final class CollectionCardAdapter extends BaseQuickAdapter<CollectionItemBean.GameListDTO, BaseViewHolder> {

    public CollectionCardAdapter(List<CollectionItemBean.GameListDTO> data) {
        super(R.layout.list_item_collection_card, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CollectionItemBean.GameListDTO item) {
        Context context = getContext();
        String pic1 = item.getPic1();
        // The value 10 goes to ImageLoader as its transform argument, with default_img as the
        // fallback resource; what the transform does is decided inside ImageLoader.
        ImageLoader.loadSquareThumb100WithTransform(
                context,
                pic1,
                (ImageView) helper.itemView.findViewById(R.id.iv_item_collection_card_pic),
                10,
                R.mipmap.default_img);

        ((TextView) helper.itemView.findViewById(R.id.tv_item_collection_card_name))
                .setText(item.getGamename());

        // A new listener is set on every bind, so a recycled row opens the item it shows now, not
        // one bound earlier.
        helper.itemView.setOnClickListener(new CollectionClickListener2(this,item));

    }
}
