/*
 * Binds the list of prize draws on offer. Each row shows the gold cost per entry, the prize, a
 * progress bar, a percentage and an image, and a click listener routes taps to login or the draw's
 * detail screen.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.OlgBean;

import java.util.List;

import app.image.ImageLoader;

public final class OlgListAdapter extends BaseQuickAdapter<OlgBean, BaseViewHolder> {
    public OlgListAdapter(List<OlgBean> data) {
        super(R.layout.list_item_make_money_olg_list, data);
    }

    /**
     * `rate_of_progress` is parsed as a fraction and scaled to a truncated percentage, so "0.456"
     * gives 45 for both the bar and the text. The title appends a fixed Chinese coin suffix to the
     * gold amount.
     */
    @Override
    public void convert(BaseViewHolder holder, OlgBean item) {

        ((TextView) holder.itemView.findViewById(R.id.tv_item_make_money_olg_list_title)).setText(new StringBuilder().append(item.getOnce_spend_gold()).append("金币").toString());
        ((TextView) holder.itemView.findViewById(R.id.tv_item_make_money_olg_list_type)).setText(new StringBuilder("夺").append(item.getPrize_number()).append(item.getPrize_title()).toString());
        ((ProgressBar) holder.itemView.findViewById(R.id.pb_item_make_money_olg_list_progress)).setProgress((int) (Double.parseDouble(item.getRate_of_progress()) * 100));
        ((TextView) holder.itemView.findViewById(R.id.tv_item_make_money_olg_list_progress)).setText(new StringBuilder("开奖进度").append((int) (Double.parseDouble(item.getRate_of_progress()) * 100)).append("%").toString());
        // `R.mipmap.default_img` is passed to `ImageLoader` as the placeholder for the row image.
        ImageLoader.loadPlaceholderImage(getContext(), item.getImage(), (ImageView) holder.itemView.findViewById(R.id.iv_item_make_money_olg_list_img), R.mipmap.default_img);

        // A new listener is set on each bind, so a recycled row always opens the item it currently
        // shows.
        holder.itemView.setOnClickListener(new OlgItemClickListener(this, item));
    }

}
