/*
 * Fills each discount-list row with a thumbnail, the game name, a summary line, an optional
 * discount badge and up to three benefit tags, then attaches a click listener tied to that row's
 * item. BaseQuickAdapter calls convert on every bind, and recycled rows keep their old view state,
 * so every view whose visibility varies is set explicitly on each bind.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.DiscountBean;

import java.util.Arrays;
import java.util.List;

import app.image.ImageLoader;
import android.view.View;

public final class DiscountAdapter extends BaseQuickAdapter<DiscountBean.ListsDTO, BaseViewHolder> {
    public DiscountAdapter(List<DiscountBean.ListsDTO> list) {
        super(R.layout.list_item_discount_content, list);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder holder, DiscountBean.ListsDTO item) {
        Context context = getContext();
        String pic1 = item.getPic1();
        ImageLoader.loadSquareThumb100WithTransform(context, pic1, (ImageView) holder.itemView.findViewById(R.id.iv_item_discount_head), 10, R.mipmap.default_img);
        TextView nameView = (TextView) holder.itemView.findViewById(R.id.tv_item_discount_name);
        nameView.setText(item.getGamename());
        TextView typeView = (TextView) holder.itemView.findViewById(R.id.tv_item_discount_type);
        // Builds text such as gametype·theme, two spaces, the size, two spaces, then the download
        // count; a null field is appended as the text "null".
        StringBuilder typeText = new StringBuilder();
        typeText.append(item.getGametype());
        typeText.append("·");
        typeText.append(item.getTheme());
        typeText.append("  ");
        typeText.append(item.getGamesize());
        typeText.append("  ");
        typeText.append(item.getDownloadnum());
        typeView.setText(typeText.toString());
        // The discount badge is shown only for a real discount (below 1)
        if (TextUtils.isEmpty(item.getDiscount()) || Float.parseFloat(item.getDiscount()) >= 1.0f) {
            TextView discountView = (TextView) holder.itemView.findViewById(R.id.tv_item_discount_discount);
            // GONE lets the row close up the badge's space.
            discountView.setVisibility(View.GONE);
        } else {
            // A non-empty discount must parse as a float; anything else throws
            // NumberFormatException, both here and in the check above.
            TextView discountView = (TextView) holder.itemView.findViewById(R.id.tv_item_discount_discount);
            discountView.setVisibility(View.VISIBLE);
            TextView discountTextView = (TextView) holder.itemView.findViewById(R.id.tv_item_discount_discount);
            StringBuilder discountText = new StringBuilder();
            // The value is a fraction of full price, scaled to tenths: "0.85" becomes 8.5 and
            // shows as "8.5折", and "0.7" shows as "7.0折".
            Object[] args = {Float.valueOf(Float.parseFloat(item.getDiscount()) * 10)};
            String format = String.format("%.1f", Arrays.copyOf(args, args.length));
            discountText.append(format);
            discountText.append("折");
            discountTextView.setText(discountText.toString());
        }
        // All three tags are hidden first, so a recycled row does not keep tags from an earlier
        // item that had more of them.
        TextView type1View = (TextView) holder.itemView.findViewById(R.id.tv_item_discount_type_1);
        type1View.setVisibility(View.GONE);
        TextView type2View = (TextView) holder.itemView.findViewById(R.id.tv_item_discount_type_2);
        type2View.setVisibility(View.GONE);
        TextView type3View = (TextView) holder.itemView.findViewById(R.id.tv_item_discount_type_3);
        type3View.setVisibility(View.GONE);
        // A null list leaves every tag hidden. Only the first three entries are shown, and any
        // further ones are ignored.
        if (item.getFuli() != null) {
            if (item.getFuli().size() > 0) {
                TextView tagView = (TextView) holder.itemView.findViewById(R.id.tv_item_discount_type_1);
                tagView.setVisibility(View.VISIBLE);
                TextView tagTextView = (TextView) holder.itemView.findViewById(R.id.tv_item_discount_type_1);
                tagTextView.setText(item.getFuli().get(0));
            }
            if (item.getFuli().size() > 1) {
                TextView tagView = (TextView) holder.itemView.findViewById(R.id.tv_item_discount_type_2);
                tagView.setVisibility(View.VISIBLE);
                TextView tagTextView = (TextView) holder.itemView.findViewById(R.id.tv_item_discount_type_2);
                tagTextView.setText(item.getFuli().get(1));
            }
            if (item.getFuli().size() > 2) {
                TextView tagView = (TextView) holder.itemView.findViewById(R.id.tv_item_discount_type_3);
                tagView.setVisibility(View.VISIBLE);
                TextView tagTextView = (TextView) holder.itemView.findViewById(R.id.tv_item_discount_type_3);
                tagTextView.setText(item.getFuli().get(2));
            }
        }
        // A new listener is made on each bind and captures this item, so clicks follow the row's
        // current data.
        holder.itemView.setOnClickListener(new DiscountGameClickListener(this, item));
    }
}
