/*
 * Binds each collection entry to its row: a square thumbnail, the name, a type line of game type
 * and theme joined by a space, up to three tag labels taken from the item's fuli list, and a click
 * handler. The adapter hands each row to CollectionItemClickListener, which reads the context back
 * through getContext() to open the game's detail screen.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.CollectionListBean;

import java.util.List;

import app.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class CollectionListAdapter extends BaseQuickAdapter {

    public CollectionListAdapter(List<CollectionListBean.GameListDTO> List) {
        super(R.layout.list_item_collection_list, List);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        // The base adapter is untyped, so every item is cast here; anything other than a
        // GameListDTO in the data list throws ClassCastException.
        CollectionListBean.GameListDTO item = (CollectionListBean.GameListDTO) o;
        ImageLoader.loadSquareThumb100(getContext(), item.getPic1(), (ImageView) holder.itemView.findViewById(R.id.iv_item_collection_list_head), R.mipmap.default_img);
        ((TextView) holder.itemView.findViewById(R.id.tv_item_collection_list_name)).setText(item.getGamename());
        ((TextView) holder.itemView.findViewById(R.id.tv_item_collection_list_type)).setText(new StringBuilder().append(item.getGametype())
                .append(' ')
                .append(item.getTheme())
                .toString());
        ((TextView) holder.itemView.findViewById(R.id.tv_item_collection_list_type_1)).setVisibility(View.GONE);
        ((TextView) holder.itemView.findViewById(R.id.tv_item_collection_list_type_2)).setVisibility(View.GONE);
        ((TextView) holder.itemView.findViewById(R.id.tv_item_collection_list_type_3)).setVisibility(View.GONE);
        // All three tag labels were just hidden because rows are recycled, and only those with a
        // matching fuli entry are shown again. A null list leaves all three hidden. With two
        // entries, labels 1 and 2 show and label 3 stays gone. Entries past the third are never
        // shown.
        if (item.getFuli() != null) {
            if (item.getFuli().size() > 0) {
               TextView textView = ((TextView) holder.itemView.findViewById(R.id.tv_item_collection_list_type_1));
               textView.setVisibility(View.VISIBLE);
               TextView fuli1Text = holder.itemView.findViewById(R.id.tv_item_collection_list_type_1);
               fuli1Text.setText(item.getFuli().get(0));
            }
            if (item.getFuli().size() > 1) {
                TextView textView = ((TextView) holder.itemView.findViewById(R.id.tv_item_collection_list_type_2));
                textView.setVisibility(View.VISIBLE);
                TextView fuli2Text = holder.itemView.findViewById(R.id.tv_item_collection_list_type_2);
                fuli2Text.setText(item.getFuli().get(1));
            }
            if (item.getFuli().size() > 2) {
                TextView textView = ((TextView) holder.itemView.findViewById(R.id.tv_item_collection_list_type_3));
                textView.setVisibility(View.VISIBLE);
                TextView fuli3Text = holder.itemView.findViewById(R.id.tv_item_collection_list_type_3);
                fuli3Text.setText(item.getFuli().get(2));
            }
        }
        // A new listener is attached on every bind so that a recycled row opens the item it now
        // shows, not the one it showed before.
        holder.itemView.setOnClickListener(new CollectionItemClickListener(this, item));
    }
}
