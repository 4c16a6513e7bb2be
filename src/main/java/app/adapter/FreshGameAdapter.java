/*
 * Binds GameBean entries to list_item_command_fresh rows: the name, a combined info line, a
 * thumbnail and up to three tag labels from the fuli list. It then attaches a GameClickListener
 * built from this adapter and the item. Every field is rewritten on each bind, so reused rows
 * carry nothing over from earlier items.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.GameBean;

import java.util.List;

public final class FreshGameAdapter extends BaseQuickAdapter<GameBean, BaseViewHolder> {
    public FreshGameAdapter(List<GameBean> data) {

        super(R.layout.list_item_command_fresh, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, GameBean item) {
        TextView tv_item_command_fresh_name = helper.itemView.findViewById(R.id.tv_item_command_fresh_name);
        tv_item_command_fresh_name.setText(item.getGamename());
        View itemView = helper.itemView;
        TextView tv_item_command_fresh_type = (TextView) itemView.findViewById(R.id.tv_item_command_fresh_type);
        // Builds "type·theme  size  downloads", with a middle dot and then two-space gaps. For
        // example, "RPG", "Fantasy", "1.2G" and "500" give "RPG·Fantasy  1.2G  500".
        StringBuilder sb = new StringBuilder();
        sb.append(item.getGametype());
        sb.append("·");
        sb.append(item.getTheme());
        sb.append("  ");
        sb.append(item.getGamesize());
        sb.append("  ");
        sb.append(item.getDownloadnum());
        tv_item_command_fresh_type.setText(sb.toString());

        Context context = getContext();
        String pic1 = item.getPic1();
        ImageLoader.loadSquareThumb100WithTransform(context, pic1, (ImageView) helper.itemView.findViewById(R.id.iv_item_command_fresh),10,R.mipmap.default_img);

        // Tags start INVISIBLE rather than GONE, so unused slots keep their space in the layout
        // whatever the tag count.
        TextView tv_item_command_fresh_type_1 = helper.itemView.findViewById(R.id.tv_item_command_fresh_type_1);
        tv_item_command_fresh_type_1.setVisibility(View.INVISIBLE);
        TextView tv_item_command_fresh_type_2 = helper.itemView.findViewById(R.id.tv_item_command_fresh_type_2);
        tv_item_command_fresh_type_2.setVisibility(View.INVISIBLE);
        TextView tv_item_command_fresh_type_3 = helper.itemView.findViewById(R.id.tv_item_command_fresh_type_3);
        tv_item_command_fresh_type_3.setVisibility(View.INVISIBLE);
        // Labels fill in order: three or more entries fill all three slots, fewer leave the rest
        // invisible, and a null list leaves all of them invisible.
        if (item.getFuli() != null) {
            if (item.getFuli().size() > 0) {
                TextView shownTag1 = helper.itemView.findViewById(R.id.tv_item_command_fresh_type_1);
                shownTag1.setVisibility(View.VISIBLE);
                TextView tag1Text = helper.itemView.findViewById(R.id.tv_item_command_fresh_type_1);
                tag1Text.setText(item.getFuli().get(0));
            }
            if (item.getFuli().size() > 1) {
                TextView shownTag2 = helper.itemView.findViewById(R.id.tv_item_command_fresh_type_2);
                shownTag2.setVisibility(View.VISIBLE);
                TextView tag2Text = helper.itemView.findViewById(R.id.tv_item_command_fresh_type_2);
                tag2Text.setText(item.getFuli().get(1));
            }
            if (item.getFuli().size() > 2) {
                TextView shownTag3 = helper.itemView.findViewById(R.id.tv_item_command_fresh_type_3);
                shownTag3.setVisibility(View.VISIBLE);
                TextView tag3Text = helper.itemView.findViewById(R.id.tv_item_command_fresh_type_3);
                tag3Text.setText(item.getFuli().get(2));
            }
        }
        // The listener is replaced on every bind, so a tap opens the game now shown in this row.
        helper.itemView.setOnClickListener(new GameClickListener(this , item));
    }
}
