/*
 * Binds each collection game to a list_item_fun_play row showing a thumbnail, the name, a
 * type-and-theme line and up to three tag labels from the item's fuli list. Each bound row gets a
 * CollectionClickListener, so a tap opens that game's detail screen using this adapter's context.
 * RecyclerView reuses rows, so every field is reset on each bind.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.CollectionListBean;

import java.util.List;

public final class CollectionAdapter extends BaseQuickAdapter<CollectionListBean.GameListDTO, BaseViewHolder> {
    public CollectionAdapter(List<CollectionListBean.GameListDTO> data) {
        super(R.layout.list_item_fun_play, data);
    }
    @Override
    @SuppressLint("SetTextI18n")
    protected void convert(BaseViewHolder holder, CollectionListBean.GameListDTO item) {
        Context context = getContext();
        String pic1 = item.getPic1();
        View itemView = holder.itemView;
        // Loads pic1 into the head ImageView, passing 10 and default_img as the remaining
        // arguments.
        ImageLoader.loadSquareThumb100WithTransform(context, pic1, (ImageView) itemView.findViewById(R.id.iv_item_fun_play_head),10,R.mipmap.default_img);
        TextView tv_item_fun_play_name = holder.itemView.findViewById(R.id.tv_item_fun_play_name);
        tv_item_fun_play_name.setText(item.getGamename());
        TextView tv_item_fun_play_type = holder.itemView.findViewById(R.id.tv_item_fun_play_type);
        // Type and theme are joined by one space, so "RPG" and "Fantasy" give "RPG Fantasy";
        // StringBuilder appends a null part as the text "null".
        StringBuilder sb = new StringBuilder();
        sb.append(item.getGametype());
        sb.append(" ");
        sb.append(item.getTheme());
        tv_item_fun_play_type.setText(sb.toString());
        TextView tv_item_fun_play_type_1 = holder.itemView.findViewById(R.id.tv_item_fun_play_type_1);
        // All three tag labels are hidden first, so a recycled row that showed tags for an earlier
        // item shows none unless this item's list fills them.
        tv_item_fun_play_type_1.setVisibility(View.GONE);
        TextView tv_item_fun_play_type_2 = holder.itemView.findViewById(R.id.tv_item_fun_play_type_2);
        tv_item_fun_play_type_2.setVisibility(View.GONE);
        TextView tv_item_fun_play_type_3 = holder.itemView.findViewById(R.id.tv_item_fun_play_type_3);
        tv_item_fun_play_type_3.setVisibility(View.GONE);
        // Tags fill in order: a list of size 2 shows labels 1 and 2 and leaves 3 hidden. Entries
        // past the third are ignored, and a null or empty list leaves all three hidden.
        if (item.getFuli() != null) {
            if (item.getFuli().size() > 0) {
                TextView tv_item_fun_play_type_11 = holder.itemView.findViewById(R.id.tv_item_fun_play_type_1);
                tv_item_fun_play_type_11.setVisibility(View.VISIBLE);
                TextView tv_item_fun_play_type_12 = holder.itemView.findViewById(R.id.tv_item_fun_play_type_1);
                tv_item_fun_play_type_12.setText(item.getFuli().get(0));
            }
            if (item.getFuli().size() > 1) {
                TextView tv_item_fun_play_type_21 = holder.itemView.findViewById(R.id.tv_item_fun_play_type_2);
                tv_item_fun_play_type_21.setVisibility(View.VISIBLE);
                TextView tv_item_fun_play_type_22 = holder.itemView.findViewById(R.id.tv_item_fun_play_type_2);
                tv_item_fun_play_type_22.setText(item.getFuli().get(1));
            }
            if (item.getFuli().size() > 2) {
                TextView tv_item_fun_play_type_31 = holder.itemView.findViewById(R.id.tv_item_fun_play_type_3);
                tv_item_fun_play_type_31.setVisibility(View.VISIBLE);
                TextView tv_item_fun_play_type_32 = holder.itemView.findViewById(R.id.tv_item_fun_play_type_3);
                tv_item_fun_play_type_32.setText(item.getFuli().get(2));
            }
        }
        // A fresh listener is attached on every bind, so a tap opens the item currently bound to
        // the row, not one from before recycling.
        holder.itemView.setOnClickListener(new CollectionClickListener(this, item));
    }
}
