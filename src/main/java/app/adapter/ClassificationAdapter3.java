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

/**
 * downloadState picks the action label and whether a discount can show. It starts at 0, which gets
 * the plain "下载" label.
 */
public final class ClassificationAdapter3 extends com.chad.library.adapter.base.BaseQuickAdapter {
    public int downloadState;

    public ClassificationAdapter3(List<ClassificationGoodBean2.ListDTO> list) {
        super(R.layout.list_item_classification_content, list);
        Intrinsics.checkNotNullParameter(list, "data");
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object listDTO) {
        ClassificationGoodBean2.ListDTO listDTO2 = (ClassificationGoodBean2.ListDTO) listDTO;
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(listDTO2, "item");
        ImageLoader.loadCornerImage(getContext(), listDTO2.getPic1(), (ImageView) baseViewHolder.itemView.findViewById(R.id.iv_item_classification_head), 10, R.mipmap.default_img);
        TextView textView = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_classification_content_name);
        Intrinsics.checkNotNullExpressionValue(textView, "helper.itemView.tv_item_…assification_content_name");
        textView.setText(listDTO2.getGamename());
        TextView textView2 = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_classification_content_type);
        Intrinsics.checkNotNullExpressionValue(textView2, "helper.itemView.tv_item_…assification_content_type");
        // Reads as type·theme, then two spaces, then size.
        textView2.setText(listDTO2.getGametype() + "·" + listDTO2.getTheme() + "  " + listDTO2.getGamesize());
        TextView textView3 = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_classification_content_type_1);
        Intrinsics.checkNotNullExpressionValue(textView3, "helper.itemView.tv_item_…sification_content_type_1");
        // All three tag views are hidden first, because a reused row may still show tags from an
        // earlier item.
        textView3.setVisibility(8);
        TextView textView4 = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_classification_content_type_2);
        Intrinsics.checkNotNullExpressionValue(textView4, "helper.itemView.tv_item_…sification_content_type_2");
        textView4.setVisibility(8);
        TextView textView5 = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_classification_content_type_3);
        Intrinsics.checkNotNullExpressionValue(textView5, "helper.itemView.tv_item_…sification_content_type_3");
        textView5.setVisibility(8);
        // A null or empty fuli leaves all tags hidden. Only the first three entries are shown, and
        // extra ones are ignored.
        if (listDTO2.getFuli() != null) {
            if (listDTO2.getFuli().size() > 0) {
                TextView textView6 = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_classification_content_type_1);
                Intrinsics.checkNotNullExpressionValue(textView6, "helper.itemView.tv_item_…sification_content_type_1");
                textView6.setVisibility(0);
                TextView textView7 = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_classification_content_type_1);
                Intrinsics.checkNotNullExpressionValue(textView7, "helper.itemView.tv_item_…sification_content_type_1");
                textView7.setText(listDTO2.getFuli().get(0));
            }
            if (listDTO2.getFuli().size() > 1) {
                TextView textView8 = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_classification_content_type_2);
                Intrinsics.checkNotNullExpressionValue(textView8, "helper.itemView.tv_item_…sification_content_type_2");
                textView8.setVisibility(0);
                TextView textView9 = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_classification_content_type_2);
                Intrinsics.checkNotNullExpressionValue(textView9, "helper.itemView.tv_item_…sification_content_type_2");
                textView9.setText(listDTO2.getFuli().get(1));
            }
            if (listDTO2.getFuli().size() > 2) {
                TextView textView10 = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_classification_content_type_3);
                Intrinsics.checkNotNullExpressionValue(textView10, "helper.itemView.tv_item_…sification_content_type_3");
                textView10.setVisibility(0);
                TextView textView11 = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_classification_content_type_3);
                Intrinsics.checkNotNullExpressionValue(textView11, "helper.itemView.tv_item_…sification_content_type_3");
                textView11.setText(listDTO2.getFuli().get(2));
            }
        }
        int i = this.downloadState;
        // the discount label stays visible only when state 1 has a discount below 1
        boolean discountShown = false;
        if (i == 1) {
            TextView textView13 = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_classification_content_down);
            Intrinsics.checkNotNullExpressionValue(textView13, "helper.itemView.tv_item_…assification_content_down");
            textView13.setText("下载");
            // isEmpty also covers null. A discount of 1 or more is not shown, and a non-numeric
            // discount makes parseFloat throw NumberFormatException.
            if (!TextUtils.isEmpty(listDTO2.getDiscount()) && Float.parseFloat(listDTO2.getDiscount()) < 1) {
                TextView textView14 = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_classification_content_dis);
                Intrinsics.checkNotNullExpressionValue(textView14, "helper.itemView.tv_item_classification_content_dis");
                textView14.setVisibility(0);
                TextView textView15 = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_classification_content_dis);
                Intrinsics.checkNotNullExpressionValue(textView15, "helper.itemView.tv_item_classification_content_dis");
                StringBuilder sb = new StringBuilder();
                String discount = listDTO2.getDiscount();
                Intrinsics.checkNotNullExpressionValue(discount, "item.discount");
                // Example: discount "0.85" becomes 8.5 and the label "8.5折"; "0.3" gives "3.0折".
                float parseFloat = Float.parseFloat(discount) * 10;
                String format = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(parseFloat)}, 1));
                Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
                sb.append(format);
                sb.append("折");
                textView15.setText(sb.toString());
                discountShown = true;
            }
        } else if (i == 2) {
            TextView textView17 = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_classification_content_down);
            Intrinsics.checkNotNullExpressionValue(textView17, "helper.itemView.tv_item_…assification_content_down");
            textView17.setText("秒开");
        } else {
            TextView textView12 = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_classification_content_down);
            Intrinsics.checkNotNullExpressionValue(textView12, "helper.itemView.tv_item_…assification_content_down");
            textView12.setText("下载");
        }
        // Every path that did not show a discount hides the label, so a reused row never keeps the
        // previous item's discount.
        if (!discountShown) {
            TextView textView16 = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_classification_content_dis);
            Intrinsics.checkNotNullExpressionValue(textView16, "helper.itemView.tv_item_classification_content_dis");
            textView16.setVisibility(8);
        }
        // A new listener per call holds this adapter and this row's item.
        baseViewHolder.itemView.setOnClickListener(new ClassificationGoodClickListener(this, listDTO2));
    }
}
