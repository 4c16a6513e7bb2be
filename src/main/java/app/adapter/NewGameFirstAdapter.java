/*
 * Binds new-game list rows: a name, a one-line summary, a thumbnail from pic1 and up to three fuli
 * tags, with a tap handled by a NewGameItemClickListener for that item.
 */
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

public final class NewGameFirstAdapter extends BaseQuickAdapter<NewGameFirstBean.ListsDTO, BaseViewHolder> {
    public NewGameFirstAdapter(List<NewGameFirstBean.ListsDTO> data) {
        super(R.layout.list_item_new_game_first, data);
    }

    @Override
    public void convert(BaseViewHolder holder, NewGameFirstBean.ListsDTO item) {
        TextView textView = holder.itemView.findViewById(R.id.tv_item_new_game_first_name);
        textView.setText(item.getGamename());
        TextView typeText = holder.itemView.findViewById(R.id.tv_item_new_game_first_type);
        // The summary reads type·theme, two spaces, size, two spaces, download count; for example,
        // RPG, Fantasy, 1.2G and 5000 give "RPG·Fantasy  1.2G  5000", and a null field appears as
        // the text null.
        typeText.setText(new StringBuilder().append(item.getGametype()).append("·").append(item.getTheme()).append("  ").append(item.getGamesize()).append("  ").append(item.getDownloadnum()).toString());
        ImageLoader.loadSquareThumb100WithTransform(getContext(), item.getPic1(), (ImageView) holder.itemView.findViewById(R.id.iv_item_new_game_first_head), 10, R.mipmap.default_img);
        TextView type1Text = holder.itemView.findViewById(R.id.tv_item_new_game_first_type_1);
        // All three tags are hidden first because rows are recycled; without this reset, a row
        // with fewer tags would show the previous item's extras. INVISIBLE keeps their space, so
        // the layout does not shift.
        type1Text.setVisibility(View.INVISIBLE);
        TextView type2Text = holder.itemView.findViewById(R.id.tv_item_new_game_first_type_2);
        type2Text.setVisibility(View.INVISIBLE);
        TextView type3Text = holder.itemView.findViewById(R.id.tv_item_new_game_first_type_3);
        type3Text.setVisibility(View.INVISIBLE);
        // Each tag is shown in order only when the list has that many entries: two entries show
        // the first two tags and leave the third hidden, a null list shows none, and entries past
        // the third are not displayed.
        if (item.getFuli() != null) {
            if (item.getFuli().size() > 0) {
                TextView shownType1Text = holder.itemView.findViewById(R.id.tv_item_new_game_first_type_1);
                shownType1Text.setVisibility(View.VISIBLE);
                TextView fuli1Text = holder.itemView.findViewById(R.id.tv_item_new_game_first_type_1);
                fuli1Text.setText(item.getFuli().get(0));
            }
            if (item.getFuli().size() > 1) {
                TextView shownType2Text = holder.itemView.findViewById(R.id.tv_item_new_game_first_type_2);
                shownType2Text.setVisibility(View.VISIBLE);
                TextView fuli2Text = holder.itemView.findViewById(R.id.tv_item_new_game_first_type_2);
                fuli2Text.setText(item.getFuli().get(1));
            }
            if (item.getFuli().size() > 2) {
                TextView shownType3Text = holder.itemView.findViewById(R.id.tv_item_new_game_first_type_3);
                shownType3Text.setVisibility(View.VISIBLE);
                TextView fuli3Text = holder.itemView.findViewById(R.id.tv_item_new_game_first_type_3);
                fuli3Text.setText(item.getFuli().get(2));
            }
        }
        // A new listener on every bind ties the click to the item this row shows now.
        holder.itemView.setOnClickListener(new NewGameItemClickListener(this, item));
    }
}
