/*
 * Binds each collection to a list row: its title, its description, a picture loaded through
 * ImageLoader, and a nested grid showing up to four of the collection's games through
 * CollectionCardAdapter. BaseQuickAdapter calls convert for every bound row, so the grid's layout
 * manager, its adapter and both click listeners are built again on each bind. The "more" text and
 * the picture each get a CollectionItemClickListener holding this adapter, the item and its own
 * code.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.CollectionItemBean;

import java.util.ArrayList;
import java.util.List;

import app.image.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

import unnamed.CollectionItemClickListener;

public final class CollectionAdapter2 extends BaseQuickAdapter<CollectionItemBean, BaseViewHolder> {


    /**
     * The layout id must go to super first, because Java requires the super call before any other
     * statement, so the null check on data runs after it.
     */
    public CollectionAdapter2(List<CollectionItemBean> data) {
        super(R.layout.list_item_collection_content, data);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public void convert(BaseViewHolder holder, CollectionItemBean item) {
        Intrinsics.checkNotNullParameter(holder, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        TextView textView = holder.itemView.findViewById(R.id.tv_item_collection_content_title);
        Intrinsics.checkNotNullExpressionValue(textView, "helper.itemView.tv_item_collection_content_title");
        textView.setText(item.getName());
        TextView subText = holder.itemView.findViewById(R.id.tv_item_collection_content_sub);
        Intrinsics.checkNotNullExpressionValue(subText, "helper.itemView.tv_item_collection_content_sub");
        subText.setText(item.getDescribe());
        Context ctx = getContext();
        String url = item.getPic();
        ImageView iv = holder.itemView.findViewById(R.id.iv_item_collection_content_pic);

        // Passes the item's pic URL, the value 10 and the default_img mipmap on to ImageLoader for
        // the picture view.
        ImageLoader.loadTransformedImage(ctx, url, iv, 10, R.mipmap.default_img);

        RecyclerView recyclerView = holder.itemView.findViewById(R.id.rv_item_collection_content);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "helper.itemView.rv_item_collection_content");
        // A new four-column GridLayoutManager is set on every bind, replacing whatever manager a
        // recycled row carried.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // show at most the first four games of the collection
        int tempNumber;
        ArrayList tempList = new ArrayList();
        tempNumber = 0;
        // getGame_list must not be null, because size() is called on it directly.
        int tempLimit = item.getGame_list().size();

        // The loop stops at whichever bound comes first: six games copy indices 0 to 3, two games
        // copy 0 and 1, and an empty list leaves the grid empty.
        while (tempNumber < tempLimit && tempNumber < 4) {
            tempList.add(item.getGame_list().get(tempNumber));
            ++tempNumber;
        }
        RecyclerView contentList = holder.itemView.findViewById(R.id.rv_item_collection_content);
        Intrinsics.checkNotNullExpressionValue(contentList, "helper.itemView.rv_item_collection_content");
        contentList.setAdapter(new CollectionCardAdapter(tempList));

        TextView moreText = holder.itemView.findViewById(R.id.tv_item_collection_content_more);
        // Code 0 goes with the "more" text and code 1 with the picture below.
        moreText.setOnClickListener(new CollectionItemClickListener(0, this, item));

        ImageView imageView = holder.itemView.findViewById(R.id.iv_item_collection_content_pic);
        imageView.setOnClickListener(new CollectionItemClickListener(1, this, item));
    }
}
