package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.MyFlOfficialBean;

import java.util.List;

import app.image.ImageLoader;

/**
 * Binds each ListsDTO to list_item_my_fl_official. A click on a row goes to
 * OfficialNewsClickListener with that row's item.
 */
public final class MyFlOfficialAdapter extends BaseQuickAdapter<MyFlOfficialBean.ListsDTO, BaseViewHolder> {
    public MyFlOfficialAdapter(List<MyFlOfficialBean.ListsDTO> data) {
        super(R.layout.list_item_my_fl_official, data);
    }

    @Override
    public void convert(BaseViewHolder holder, MyFlOfficialBean.ListsDTO item) {
        // The top spacer is hidden for the first item only
        if (holder.getLayoutPosition() == 0) {
            View view = holder.itemView;
            // The spacer keeps its space but is not drawn.
            view.findViewById(R.id.view_item_my_fl_official_top).setVisibility(View.INVISIBLE);
        } else {
            View view = holder.itemView;
            // This reset is needed because a recycled holder that last showed
            // position 0 would still have the spacer invisible.
            view.findViewById(R.id.view_item_my_fl_official_top).setVisibility(View.VISIBLE);
        }
        Context context = getContext();
        String pic1 = item.getPic1();
        ImageLoader.loadImageW720WithTransform(context, pic1, (ImageView) holder.itemView.findViewById(R.id.iv_item_my_fl_official_pic), 10, R.mipmap.default_img);
        TextView textView = holder.itemView.findViewById(R.id.tv_item_my_fl_official_time);
        textView.setText(item.getPost_date());
        TextView titleText = holder.itemView.findViewById(R.id.tv_item_my_fl_official_title);
        titleText.setText(item.getPost_title());
        holder.itemView.setOnClickListener(new OfficialNewsClickListener(this, item));
    }
}
