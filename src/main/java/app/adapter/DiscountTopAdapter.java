/*
 * Binds each discounted game: a thumbnail, the name, an optional discount badge and a click
 * listener that opens the game's detail page. The badge is shown only when the discount string is
 * non-empty and parses to less than 1. Otherwise it is set to GONE, so a recycled row does not
 * keep an old badge.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.DiscountBean;

import java.util.Arrays;
import java.util.List;

import app.image.ImageLoader;

public final class DiscountTopAdapter extends BaseQuickAdapter {
    /**
     * The raw data list must hold DiscountBean.ListsDTO. A discount that is not a number makes
     * Float.parseFloat throw NumberFormatException.
     */
    @Override
    public void convert(BaseViewHolder holder, Object object) {
        DiscountBean.ListsDTO item = (DiscountBean.ListsDTO) object;
        ImageLoader.loadSquareThumb100WithTransform(this.getContext(), item.getPic1(), (ImageView) holder.itemView.findViewById(R.id.iv_item_discount_top_head), 10, R.mipmap.default_img);
        TextView view = (TextView) holder.itemView.findViewById(R.id.tv_item_discount_top_name);
        view.setText(item.getGamename());
        boolean showDiscount = false;
        if (!TextUtils.isEmpty(item.getDiscount())) {
            String discount = item.getDiscount();
            // A value of 1 or more means no reduction: "1" hides the badge, while "0.75" shows it.
            if (!(Float.parseFloat(discount) >= (float) 1)) {
                showDiscount = true;
            }
        }

        if (showDiscount) {
            view = (TextView) holder.itemView.findViewById(R.id.tv_item_dis_top_dis);
            view.setVisibility(View.VISIBLE);
            view = (TextView) holder.itemView.findViewById(R.id.tv_item_dis_top_dis);
            // the discount is a fraction; it is shown in tenths, e.g. 0.8 -> 8.0折
            Object[] args = new Object[1];
            String text = item.getDiscount();
            args[0] = Float.parseFloat(text) * 10;
            // String.format uses the default locale, so the decimal separator follows the device
            // setting.
            text = String.format("%.1f", Arrays.copyOf(args, 1));
            view.setText((new StringBuilder(text)).append("折").toString());
        } else {
            view = (TextView) holder.itemView.findViewById(R.id.tv_item_dis_top_dis);
            view.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new DiscountItemClickListener(this, item));
    }

    public DiscountTopAdapter(List<DiscountBean.ListsDTO> data) {
        super(R.layout.list_item_discount_top, data);
    }
}
