/*
 * Binds each collected item to a small row with an image, game name, title, time, current price
 * and struck-through old price. The divider shows on every row except the last in the data list. A
 * selector is shown or removed by the item's visibility flag. Two CollectionClickListener
 * instances share this adapter and the item: code 0 goes on the selector and code 1 on the whole
 * row.
 */
package app.adapter;

import android.text.TextPaint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elmefen.btbox.R;
import com.elmefen.btbox.bean.MyCollectionXhBean;

import java.util.List;

import app.image.ImageLoader;
import unnamed.CollectionClickListener;
import android.view.View;
import android.graphics.Paint;

public final class MyCollectionSmallAdapter extends BaseQuickAdapter<MyCollectionXhBean, BaseViewHolder> {
    public MyCollectionSmallAdapter(List<MyCollectionXhBean> list) {
        super(R.layout.list_item_my_collection_small, list);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder baseViewHolder, MyCollectionXhBean xhBean) {
        // the last item has no divider below it
        if (baseViewHolder.getLayoutPosition() == this.getData().size() - 1) {
            baseViewHolder.itemView.findViewById(R.id.view_item_my_collection_small).setVisibility(View.GONE);
        } else {
            baseViewHolder.itemView.findViewById(R.id.view_item_my_collection_small).setVisibility(View.VISIBLE);
        }
        TextView textView = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_my_collection_small);
        // A hidden selector takes no space in the row.
        textView.setVisibility(xhBean.isVis() ? View.VISIBLE : View.GONE);
        TextView selectorText = baseViewHolder.itemView.findViewById(R.id.tv_item_my_collection_small);
        // The selected state is written on every bind, even while the selector is hidden, so
        // recycled rows stay in step with their item.
        selectorText.setSelected(xhBean.isSelected());
        ImageLoader.loadTransformedImage(getContext(), xhBean.getPic1(), (ImageView) baseViewHolder.itemView.findViewById(R.id.iv_item_my_collection_small_pic), 10, R.mipmap.default_img);
        TextView titleText = baseViewHolder.itemView.findViewById(R.id.tv_item_my_collection_small_title);
        titleText.setText(xhBean.getGamename());
        TextView contentText = baseViewHolder.itemView.findViewById(R.id.tv_item_my_collection_small_content);
        contentText.setText(xhBean.getTitle());
        TextView timeText = baseViewHolder.itemView.findViewById(R.id.tv_item_my_collection_small_time);
        timeText.setText(xhBean.getTime());
        TextView priceText = baseViewHolder.itemView.findViewById(R.id.tv_item_my_collection_small_price);
        priceText.setText(xhBean.getPrices());
        TextView oldPriceText = baseViewHolder.itemView.findViewById(R.id.tv_item_my_collection_small_old);
        oldPriceText.setText(xhBean.getHint());
        // The old price text is set first, and then this view's paint gets the strike-through
        // flag, which every bind applies again.
        TextView oldPriceTextForStrike = baseViewHolder.itemView.findViewById(R.id.tv_item_my_collection_small_old);
        // setFlags replaces the whole flag set rather than adding to it.
        TextPaint paint = oldPriceTextForStrike.getPaint();
        // strike through the old price
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ((TextView) baseViewHolder.itemView.findViewById(R.id.tv_item_my_collection_small)).setOnClickListener(new CollectionClickListener(0, this, xhBean));
        baseViewHolder.itemView.setOnClickListener(new CollectionClickListener(1, this, xhBean));
    }
}
