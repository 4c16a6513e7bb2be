/*
 * Lists post entries with a picture, title, excerpt and date. Each row opens that entry's detail
 * screen through MyFlGameClickListener, which is given the adapter and the item at bind time.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.MyFlGameBean;

import java.util.List;

import app.image.ImageLoader;

public final class MyFlGameAdapter extends BaseQuickAdapter<MyFlGameBean.ListsDTO, BaseViewHolder> {

    public MyFlGameAdapter(List<MyFlGameBean.ListsDTO> data) {
        super(R.layout.list_item_my_fl_game, data);
    }

    @Override
    public void convert(BaseViewHolder holder, MyFlGameBean.ListsDTO item) {
        // Uses the same transform value 10 and default_img fallback as the other game picture
        // rows.
        ImageLoader.loadTransformedImage(getContext(), item.getPic1(),
                (ImageView) holder.itemView.findViewById(R.id.iv_item_my_fl_game_pic),
                10, R.mipmap.default_img);


        ((TextView) holder.itemView.findViewById(R.id.tv_item_my_fl_game_title))
                .setText(item.getPost_title());

        ((TextView) holder.itemView.findViewById(R.id.tv_item_my_fl_game_content))
                .setText(item.getPost_excerpt());

        ((TextView) holder.itemView.findViewById(R.id.tv_item_my_fl_game_time))
                .setText(item.getPost_date());

        // A fresh listener on each bind ties the click to the item currently shown in the recycled
        // row.
        holder.itemView.setOnClickListener(new MyFlGameClickListener(this, item));

    }
}
