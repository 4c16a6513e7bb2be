package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.NewGameFirstBean;

import java.util.List;

/**
 * Shows one new game per row: name, a one-line summary, an icon, up to three perk tags, and a
 * click handler that opens the bound item.
 */
public final class NewGameFirstAdapter extends BaseQuickAdapter<NewGameFirstBean.ListsDTO, BaseViewHolder> {
    public NewGameFirstAdapter(List<NewGameFirstBean.ListsDTO> data) {
        super(R.layout.list_item_new_game_first, data);
    }

    @Override
    public void convert(BaseViewHolder holder, NewGameFirstBean.ListsDTO item) {
        TextView textView = holder.itemView.findViewById(R.id.tv_item_new_game_first_name);
        textView.setText(item.getGamename());
        TextView textView2 = holder.itemView.findViewById(R.id.tv_item_new_game_first_type);
        // Joins fields with fixed separators. For example, "RPG", "Xianxia", "1.2G", "5000" gives
        // "RPG·Xianxia  1.2G  5000". A null field is written as "null".
        textView2.setText(new StringBuilder().append(item.getGametype()).append("·").append(item.getTheme()).append("  ").append(item.getGamesize()).append("  ").append(item.getDownloadnum()).toString());
        ImageLoader.loadSquareThumb100WithTransform(getContext(), item.getPic1(), (ImageView) holder.itemView.findViewById(R.id.iv_item_new_game_first_head), 10, R.mipmap.default_img);
        TextView textView3 = holder.itemView.findViewById(R.id.tv_item_new_game_first_type_1);
        // All three tags are hidden first because a recycled row keeps the tags of its last item.
        // INVISIBLE keeps their space, so the row height stays the same.
        textView3.setVisibility(View.INVISIBLE);
        TextView textView4 = holder.itemView.findViewById(R.id.tv_item_new_game_first_type_2);
        textView4.setVisibility(View.INVISIBLE);
        TextView textView5 = holder.itemView.findViewById(R.id.tv_item_new_game_first_type_3);
        textView5.setVisibility(View.INVISIBLE);
        // Fills tags in order from the first three entries. A null or empty list leaves all three
        // hidden. Entries past the third are never shown.
        if (item.getFuli() != null) {
            if (item.getFuli().size() > 0) {
                TextView textView6 = holder.itemView.findViewById(R.id.tv_item_new_game_first_type_1);
                textView6.setVisibility(View.VISIBLE);
                TextView textView7 = holder.itemView.findViewById(R.id.tv_item_new_game_first_type_1);
                textView7.setText(item.getFuli().get(0));
            }
            if (item.getFuli().size() > 1) {
                TextView textView8 = holder.itemView.findViewById(R.id.tv_item_new_game_first_type_2);
                textView8.setVisibility(View.VISIBLE);
                TextView textView9 = holder.itemView.findViewById(R.id.tv_item_new_game_first_type_2);
                textView9.setText(item.getFuli().get(1));
            }
            if (item.getFuli().size() > 2) {
                TextView textView10 = holder.itemView.findViewById(R.id.tv_item_new_game_first_type_3);
                textView10.setVisibility(View.VISIBLE);
                TextView textView11 = holder.itemView.findViewById(R.id.tv_item_new_game_first_type_3);
                textView11.setText(item.getFuli().get(2));
            }
        }
        // Set on every bind so a recycled row opens the item it now shows.
        holder.itemView.setOnClickListener(new NewGameItemClickListener(this, item));
    }
}
