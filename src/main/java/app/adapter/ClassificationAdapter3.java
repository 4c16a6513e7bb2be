/*
 * Binds game entries of a classification list into rows of one item layout. Each row shows a
 * rounded cover image, the name, a type line, up to three tags from getFuli, a label text and an
 * optional discount badge. The label and the discount depend on the public downloadState field,
 * which convert reads on every bind, so all rows of the adapter share it. Every view a row might
 * show is first reset to hidden, because rows are recycled and would otherwise keep the tags or
 * discount of an earlier item. A click on a row goes to a ClassificationGoodClickListener built
 * with this adapter and the bound item.
 */
package app.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.ClassificationGoodBean2;

import app.image.ImageLoader;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.List;
import android.view.View;

public final class ClassificationAdapter3 extends com.chad.library.adapter.base.BaseQuickAdapter {
    /**
     * Chooses the label mode. 1 gives the download text and allows a discount badge, 2 gives a
     * second fixed text, and any other value, including the default 0, gives the download text
     * with no badge. Rows already on screen keep their old text until they are bound again.
     */
    public int downloadState;

    /**
     * The list becomes the base adapter's data, bound with the classification content layout. The
     * null check runs only after super has already taken the list.
     */
    public ClassificationAdapter3(List<ClassificationGoodBean2.ListDTO> list) {
        super(R.layout.list_item_classification_content, list);
        Intrinsics.checkNotNullParameter(list, "data");
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object listDTO) {
        // The base adapter passes items as Object, so the cast throws ClassCastException if the
        // data holds anything other than ListDTO.
        ClassificationGoodBean2.ListDTO item = (ClassificationGoodBean2.ListDTO) listDTO;
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        // Passes pic1, the head ImageView, 10 and default_img to loadCornerImage.
        ImageLoader.loadCornerImage(getContext(), item.getPic1(), (ImageView) baseViewHolder.itemView.findViewById(R.id.iv_item_classification_head), 10, R.mipmap.default_img);
        TextView textView = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_classification_content_name);
        Intrinsics.checkNotNullExpressionValue(textView, "helper.itemView.tv_item_…assification_content_name");
        textView.setText(item.getGamename());
        TextView typeText = baseViewHolder.itemView.findViewById(R.id.tv_item_classification_content_type);
        Intrinsics.checkNotNullExpressionValue(typeText, "helper.itemView.tv_item_…assification_content_type");
        // Builds one line from type, theme and size. For example, type "RPG", theme "Fantasy" and
        // size "1.2G" give "RPG·Fantasy  1.2G". String concatenation prints a null part as "null".
        typeText.setText(item.getGametype() + "·" + item.getTheme() + "  " + item.getGamesize());
        // All three tag views are hidden first, so a recycled row that showed three tags does not
        // keep them when the new item has fewer.
        TextView hiddenTag1 = baseViewHolder.itemView.findViewById(R.id.tv_item_classification_content_type_1);
        Intrinsics.checkNotNullExpressionValue(hiddenTag1, "helper.itemView.tv_item_…sification_content_type_1");
        hiddenTag1.setVisibility(View.GONE);
        TextView hiddenTag2 = baseViewHolder.itemView.findViewById(R.id.tv_item_classification_content_type_2);
        Intrinsics.checkNotNullExpressionValue(hiddenTag2, "helper.itemView.tv_item_…sification_content_type_2");
        hiddenTag2.setVisibility(View.GONE);
        TextView hiddenTag3 = baseViewHolder.itemView.findViewById(R.id.tv_item_classification_content_type_3);
        Intrinsics.checkNotNullExpressionValue(hiddenTag3, "helper.itemView.tv_item_…sification_content_type_3");
        hiddenTag3.setVisibility(View.GONE);
        // Only the first three entries are used, one per tag view in order. A list of five fills
        // the views with entries 0 to 2 and ignores the rest, and a null or empty list leaves all
        // three hidden.
        if (item.getFuli() != null) {
            if (item.getFuli().size() > 0) {
                TextView shownTag1 = baseViewHolder.itemView.findViewById(R.id.tv_item_classification_content_type_1);
                Intrinsics.checkNotNullExpressionValue(shownTag1, "helper.itemView.tv_item_…sification_content_type_1");
                shownTag1.setVisibility(View.VISIBLE);
                TextView tag1Text = baseViewHolder.itemView.findViewById(R.id.tv_item_classification_content_type_1);
                Intrinsics.checkNotNullExpressionValue(tag1Text, "helper.itemView.tv_item_…sification_content_type_1");
                tag1Text.setText(item.getFuli().get(0));
            }
            if (item.getFuli().size() > 1) {
                TextView shownTag2 = baseViewHolder.itemView.findViewById(R.id.tv_item_classification_content_type_2);
                Intrinsics.checkNotNullExpressionValue(shownTag2, "helper.itemView.tv_item_…sification_content_type_2");
                shownTag2.setVisibility(View.VISIBLE);
                TextView tag2Text = baseViewHolder.itemView.findViewById(R.id.tv_item_classification_content_type_2);
                Intrinsics.checkNotNullExpressionValue(tag2Text, "helper.itemView.tv_item_…sification_content_type_2");
                tag2Text.setText(item.getFuli().get(1));
            }
            if (item.getFuli().size() > 2) {
                TextView shownTag3 = baseViewHolder.itemView.findViewById(R.id.tv_item_classification_content_type_3);
                Intrinsics.checkNotNullExpressionValue(shownTag3, "helper.itemView.tv_item_…sification_content_type_3");
                shownTag3.setVisibility(View.VISIBLE);
                TextView tag3Text = baseViewHolder.itemView.findViewById(R.id.tv_item_classification_content_type_3);
                Intrinsics.checkNotNullExpressionValue(tag3Text, "helper.itemView.tv_item_…sification_content_type_3");
                tag3Text.setText(item.getFuli().get(2));
            }
        }
        // The state is read once, so every branch below sees the same value for this bind.
        int i = this.downloadState;
        // the discount label stays visible only when state 1 has a discount below 1
        boolean discountShown = false;
        if (i == 1) {
            TextView downloadText = baseViewHolder.itemView.findViewById(R.id.tv_item_classification_content_down);
            Intrinsics.checkNotNullExpressionValue(downloadText, "helper.itemView.tv_item_…assification_content_down");
            downloadText.setText("下载");
            // A null or empty discount skips parsing. A non-numeric discount makes
            // Float.parseFloat throw NumberFormatException and aborts the bind. A value of 1 or
            // more shows no badge.
            if (!TextUtils.isEmpty(item.getDiscount()) && Float.parseFloat(item.getDiscount()) < 1) {
                TextView shownDiscountText = baseViewHolder.itemView.findViewById(R.id.tv_item_classification_content_dis);
                Intrinsics.checkNotNullExpressionValue(shownDiscountText, "helper.itemView.tv_item_classification_content_dis");
                shownDiscountText.setVisibility(View.VISIBLE);
                TextView discountText = baseViewHolder.itemView.findViewById(R.id.tv_item_classification_content_dis);
                Intrinsics.checkNotNullExpressionValue(discountText, "helper.itemView.tv_item_classification_content_dis");
                StringBuilder sb = new StringBuilder();
                String discount = item.getDiscount();
                Intrinsics.checkNotNullExpressionValue(discount, "item.discount");
                // Turns the fraction into tenths. "0.85" gives 8.5, which "%.1f" formats as "8.5",
                // and the appended 折 yields "8.5折". "0.7" gives "7.0折".
                float parseFloat = Float.parseFloat(discount) * 10;
                String format = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(parseFloat)}, 1));
                Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
                sb.append(format);
                sb.append("折");
                discountText.setText(sb.toString());
                discountShown = true;
            }
        } else if (i == 2) {
            TextView downloadText = baseViewHolder.itemView.findViewById(R.id.tv_item_classification_content_down);
            Intrinsics.checkNotNullExpressionValue(downloadText, "helper.itemView.tv_item_…assification_content_down");
            downloadText.setText("秒开");
        } else {
            TextView downloadText = baseViewHolder.itemView.findViewById(R.id.tv_item_classification_content_down);
            Intrinsics.checkNotNullExpressionValue(downloadText, "helper.itemView.tv_item_…assification_content_down");
            downloadText.setText("下载");
        }
        // Hides the badge in every case that did not set it, so a recycled row does not keep an
        // earlier item's discount.
        if (!discountShown) {
            TextView hiddenDiscountText = baseViewHolder.itemView.findViewById(R.id.tv_item_classification_content_dis);
            Intrinsics.checkNotNullExpressionValue(hiddenDiscountText, "helper.itemView.tv_item_classification_content_dis");
            hiddenDiscountText.setVisibility(View.GONE);
        }
        // A new listener is built on every bind, so it always holds the item now shown in this
        // row.
        baseViewHolder.itemView.setOnClickListener(new ClassificationGoodClickListener(this, item));
    }
}
