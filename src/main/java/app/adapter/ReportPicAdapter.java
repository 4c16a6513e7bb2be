/*
 * Shows a list of image URL strings as thumbnails in a report screen. Each thumbnail is loaded
 * with a default placeholder.
 */
package app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;

import java.util.List;

import app.image.ImageLoader;

public final class ReportPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ReportPicAdapter(List<String> data) {
        super(R.layout.list_item_my_report_pic, data);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        ImageLoader.loadPlaceholderImage(this.getContext(),item,(ImageView) holder.itemView.findViewById(R.id.iv_item_my_report_pic),R.mipmap.default_img);
        // The listener gets the holder, not the URL, so it can read the row from the holder when
        // the tap happens.
        holder.itemView.setOnClickListener(new ReportImageClickListener(this, holder));
    }
}
