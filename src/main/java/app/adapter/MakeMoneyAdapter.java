/*
 * Binds each entry's title and content into a row of a fixed list layout, and gives every row a
 * click listener built from the adapter alone.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.MakeMoneyLbBean;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MakeMoneyAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {
    public MakeMoneyAdapter(List<MakeMoneyLbBean> list) {
        // The list must be non-null. It is passed to the base adapter together with the list
        // layout.
        super(R.layout.list_item_make_money_lb, list);
        Intrinsics.checkNotNullParameter(list, "data");
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object makeMoneyLbBean) {
        MakeMoneyLbBean item = (MakeMoneyLbBean) makeMoneyLbBean;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        TextView textView = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_make_money_lb_title);
        Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.tv_item_make_money_lb_title");
        textView.setText(item.getTitle());
        TextView contentText = baseViewHolder.itemView.findViewById(R.id.tv_item_make_money_lb_content);
        Intrinsics.checkNotNullExpressionValue(contentText, "holder.itemView.tv_item_make_money_lb_content");
        contentText.setText(item.getContent());
        // The listener is given only the adapter, not the item or position, so its constructor
        // arguments do not tell rows apart. A new one is made on each bind.
        baseViewHolder.itemView.setOnClickListener(new MakeMoneyClickListener(this));
    }
}
