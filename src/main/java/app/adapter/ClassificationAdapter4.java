/*
 * Fills one list_item_classification_content row per ClassificationTypeBean.ListsDTO. It loads
 * pic1 as the thumbnail and shows the name, a combined type line and up to three tags taken from
 * fuli. The action label comes from the downloadStatus field, which is shared by the whole
 * adapter. The discount label is shown only when downloadStatus is 1 and the discount parses below
 * 1. Every row gets a GameClassifyClickListener for its item, and views that can differ between
 * items are reset on each bind because holders are recycled.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.ClassificationTypeBean;

import java.util.Arrays;
import java.util.List;

import app.image.ImageLoader;

public final class ClassificationAdapter4 extends BaseQuickAdapter<ClassificationTypeBean.ListsDTO, BaseViewHolder> {
    /**
     * This value is shared by all rows and read on each bind. 2 selects "秒开", 1 selects "下载" plus
     * a possible discount label, and any other value selects "下载" alone. A change only reaches
     * rows that are bound again.
     */
    public int downloadStatus;

    public ClassificationAdapter4(List<ClassificationTypeBean.ListsDTO> data) {
        super(R.layout.list_item_classification_content, data);
    }

    @Override
    public void convert(BaseViewHolder holder, ClassificationTypeBean.ListsDTO item) {
        Context context = getContext();
        String pic1 = item.getPic1();
        View view = holder.itemView;
        ImageLoader.loadSquareThumb100WithTransform(context, pic1, (ImageView) view.findViewById(R.id.iv_item_classification_head), 10, R.mipmap.default_img);
        TextView textView = holder.itemView.findViewById(R.id.tv_item_classification_content_name);
        textView.setText(item.getGamename());
        TextView typeText = holder.itemView.findViewById(R.id.tv_item_classification_content_type);
        // For example, gametype "A", theme "B" and gamesize "1G" give "A·B  1G", with two spaces
        // before the size.
        typeText.setText(new StringBuilder().append(item.getGametype()).append("·").append(item.getTheme()).append("  ").append(item.getGamesize()).toString());
        TextView hiddenTag1 = holder.itemView.findViewById(R.id.tv_item_classification_content_type_1);
        // All three tag views are hidden first so that a recycled holder drops tags from an
        // earlier item. The checks below reopen only as many as fuli needs.
        hiddenTag1.setVisibility(View.GONE);
        TextView hiddenTag2 = holder.itemView.findViewById(R.id.tv_item_classification_content_type_2);
        hiddenTag2.setVisibility(View.GONE);
        TextView hiddenTag3 = holder.itemView.findViewById(R.id.tv_item_classification_content_type_3);
        hiddenTag3.setVisibility(View.GONE);
        // A null fuli leaves all three tags hidden, and entries after the third are ignored. For
        // example, a list of size 2 shows tags 1 and 2 while tag 3 stays GONE.
        if (item.getFuli() != null) {
            if (item.getFuli().size() > 0) {
                TextView shownTag1 = holder.itemView.findViewById(R.id.tv_item_classification_content_type_1);
                shownTag1.setVisibility(View.VISIBLE);
                TextView tag1Text = holder.itemView.findViewById(R.id.tv_item_classification_content_type_1);
                tag1Text.setText(item.getFuli().get(0));
            }
            if (item.getFuli().size() > 1) {
                TextView shownTag2 = holder.itemView.findViewById(R.id.tv_item_classification_content_type_2);
                shownTag2.setVisibility(View.VISIBLE);
                TextView tag2Text = holder.itemView.findViewById(R.id.tv_item_classification_content_type_2);
                tag2Text.setText(item.getFuli().get(1));
            }
            if (item.getFuli().size() > 2) {
                TextView shownTag3 = holder.itemView.findViewById(R.id.tv_item_classification_content_type_3);
                shownTag3.setVisibility(View.VISIBLE);
                TextView tag3Text = holder.itemView.findViewById(R.id.tv_item_classification_content_type_3);
                tag3Text.setText(item.getFuli().get(2));
            }
        }
        int i = this.downloadStatus;
        if (i == 2) {
            TextView downloadText = holder.itemView.findViewById(R.id.tv_item_classification_content_down);
            downloadText.setText("秒开");
        } else if (i != 1) {
            TextView downloadText = holder.itemView.findViewById(R.id.tv_item_classification_content_down);
            downloadText.setText("下载");
        } else {
            TextView downloadText = holder.itemView.findViewById(R.id.tv_item_classification_content_down);
            downloadText.setText("下载");
            // A null or empty discount skips the label and falls through to the hiding step at the
            // end.
            if (!TextUtils.isEmpty(item.getDiscount())) {
                String discount = item.getDiscount();
                // Only a discount below 1 gets its label shown
                if (!(Float.parseFloat(discount) >= 1)) {
                    TextView shownDiscountText = holder.itemView.findViewById(R.id.tv_item_classification_content_dis);
                    shownDiscountText.setVisibility(View.VISIBLE);
                    TextView discountText = holder.itemView.findViewById(R.id.tv_item_classification_content_dis);
                    StringBuilder newStringBuilder = new StringBuilder();
                    Object[] objArr = new Object[1];
                    String discount2 = item.getDiscount();
                    // For example, a discount of "0.85" becomes 8.5, is formatted to one decimal
                    // as "8.5", and is shown as "8.5折".
                    objArr[0] = Float.parseFloat(discount2) * 10;
                    String format = String.format("%.1f", Arrays.copyOf(objArr, objArr.length));
                    discountText.setText(newStringBuilder.append(format).append("折").toString());
                    // The listener must be set here because the return skips the shared tail that
                    // sets it on every other path.
                    holder.itemView.setOnClickListener(new GameClassifyClickListener(this, item));
                    return;
                }
            }
        }
        // Every path except a shown discount reaches this line: status 2, other statuses, and
        // status 1 without a discount below 1. Each of them hides a label that a recycled holder
        // may still show.
        TextView hiddenDiscountText = holder.itemView.findViewById(R.id.tv_item_classification_content_dis);
        hiddenDiscountText.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new GameClassifyClickListener(this, item));
    }
}
